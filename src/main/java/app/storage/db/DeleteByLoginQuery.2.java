package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * Removes every conversation stored under the given login id.
 */
public final class DeleteByLoginQuery extends StatementHolder {
    public DeleteByLoginQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createSql() {
        return "delete from Conversation where login_id =? ";
    }
}
