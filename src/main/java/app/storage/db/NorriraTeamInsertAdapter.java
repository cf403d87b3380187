/*
 * Supplies Room's EntityInsertionAdapter with the SQL and the value binding for writing one
 * NorriraTeam row. NorriraTeamDaoImpl.insert calls insertAndReturnId on it, and the base class
 * combines createQuery and bind to run the insert.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.NorriraTeam;

/**
 * Binds a NorriraTeam to the insert statement. Indices 1 to 7 follow the column list in createQuery,
 * so both must change together.
 */
public final class NorriraTeamInsertAdapter extends EntityInsertionAdapter {
    public NorriraTeamInsertAdapter(RoomDatabase databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        // Under OR REPLACE, a stored row clashing on a unique or primary key is removed and the
        // new row written, so inserting the same key twice leaves one row.
        return "INSERT OR REPLACE INTO `NorriraTeam` (`midx`,`lid`,`content`,`local_time`,`date_time`,`is_read`,`type_code`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        NorriraTeam norriraTeam = (NorriraTeam) entity;
        if (norriraTeam.getMid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, norriraTeam.getMid());
        }
        if (norriraTeam.getLid() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, norriraTeam.getLid());
        }
        if (norriraTeam.getContent() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, norriraTeam.getContent());
        }
        supportSQLiteStatement.bindLong(4, norriraTeam.getLocalTime());
        supportSQLiteStatement.bindLong(5, norriraTeam.getDTime());
        // The boolean is stored as 1 or 0. The DAO's read mapping turns it back with != 0.
        supportSQLiteStatement.bindLong(6, norriraTeam.isRead() ? 1L : 0L);
        supportSQLiteStatement.bindLong(7, norriraTeam.getTypeCode());
    }
}
