package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * Parameters: 1 is the new msg_status, 2 is the mid of the row.
 */
public final class UpdateMsgStatusQuery extends StatementHolder {
    public UpdateMsgStatusQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createSql() {
        return "UPDATE Conversation SET msg_status = ? WHERE mid = ?";
    }
}
