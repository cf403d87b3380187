package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * A NULL bound to either parameter matches no row.
 */
public final class MarkReadQuery extends StatementHolder {
    public MarkReadQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createSql() {
        return "UPDATE Conversation SET is_read = 1 WHERE login_id = ? and message = ?";
    }
}
