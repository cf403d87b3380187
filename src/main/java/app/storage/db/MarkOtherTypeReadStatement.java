package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * Statement for "mark all read except a given type".
 * Prepared SQL:
 *   "UPDATE SystemMessage SET is_read = 1
 *    WHERE is_read = 0 AND lid = ? AND type_code != ?"
 *
 * Params: (1) lid  (2) type_code to exclude
 */

public final class MarkOtherTypeReadStatement extends StatementHolder {
    public MarkOtherTypeReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createSql() {
        // Because of "is_read = 0", the update changes, and counts, only rows that were still
        // unread.
        return "Update SystemMessage Set is_read = 1 Where is_read = 0 and lid = ? and type_code != ?";
    }
}
