/*
 * Binds one SystemMessage into an INSERT OR REPLACE statement for the SystemMessage table.
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind with each entity before
 * executing the statement.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

public final class SystemMessageInsertAdapter extends EntityInsertionAdapter {
    public SystemMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row delete that row and write
        // this one, instead of failing.
        return "INSERT OR REPLACE INTO `SystemMessage` (`midx`,`lid`,`data`,`content`,`local_time`,`date_time`,`is_read`,`type_code`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders are bound by position, so each index here must match the column order in
        // createQuery. The four text fields bind NULL when their getter returns null.
        SystemMessage message = (SystemMessage) entity;
        if (message.getMid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, message.getMid());
        }
        if (message.getLid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, message.getLid());
        }
        if (message.getData() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, message.getData());
        }
        if (message.getContent() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, message.getContent());
        }
        statement.bindLong(5, message.getLocalTime());
        statement.bindLong(6, message.getDTime());
        // The boolean is stored as 1 or 0. The query callables read it back with getInt != 0.
        statement.bindLong(7, message.isRead() ? 1L : 0L);
        statement.bindLong(8, message.getTypeCode());
    }
}
