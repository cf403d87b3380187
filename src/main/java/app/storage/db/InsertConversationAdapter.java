/*
 * Maps a Conversation entity onto one INSERT OR REPLACE statement covering all fifteen columns, so
 * the DAO can insert or overwrite a row in a single call. When the new row conflicts with an
 * existing one on a unique or primary key, SQLite deletes the old row and inserts the new one.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.Conversation;

public final class InsertConversationAdapter extends EntityInsertionAdapter {
    public InsertConversationAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Conversation` (`mid`,`from_id`,`login_id`,`title`,`message`,`type`,`head`,`unread_num`,`is_top`,`d_time`,`l_time`,`status`,`is_read`,`msg_status`,`role`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders are filled in the same order as the column list in createQuery, so each
        // index here must stay aligned with the matching column named there.
        Conversation conversation = (Conversation) obj;
        // Nullable text fields (mid, title, message, head) are bound as SQL NULL instead of being
        // passed to bindString as null.
        if (conversation.getMid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversation.getMid());
        }
        statement.bindLong(2, conversation.getFromId());
        statement.bindLong(3, conversation.getTo());
        if (conversation.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, conversation.getTitle());
        }
        if (conversation.getMessage() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, conversation.getMessage());
        }
        statement.bindLong(6, conversation.getType());
        if (conversation.getHead() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, conversation.getHead());
        }
        statement.bindLong(8, conversation.getUnreadNum());
        // isTop and isRead are bound as integers, and the DAO reads the same columns back with
        // getInt.
        statement.bindLong(9, conversation.isTop());
        statement.bindLong(10, conversation.getDTime());
        statement.bindLong(11, conversation.getLocalTime());
        statement.bindLong(12, conversation.getStatus());
        statement.bindLong(13, conversation.isRead());
        statement.bindLong(14, conversation.getMsgStatus());
        statement.bindLong(15, conversation.getRole());
    }
}
