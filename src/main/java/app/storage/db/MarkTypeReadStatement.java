package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * Statement for "mark only one type as read".
 * Prepared SQL:
 *   "UPDATE SystemMessage SET is_read = 1
 *    WHERE is_read = 0 AND lid = ? AND type_code = ?"
 *
 * Params: (1) lid  (2) type_code to mark read
 */

public final class MarkTypeReadStatement extends StatementHolder {
    public MarkTypeReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createSql() {
        // Same as the other-type statement except for "=", so together the two cover every unread
        // row of a lid.
        return "Update SystemMessage Set is_read = 1 Where is_read = 0 and lid = ? and type_code = ?";
    }
}
