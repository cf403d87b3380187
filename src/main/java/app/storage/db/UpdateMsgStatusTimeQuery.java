/*
 * Supplies SQL that sets msg_status and d_time on the Conversation row whose mid matches; callers
 * bind status, then time, then mid.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateMsgStatusTimeQuery extends StatementHolder {
    public UpdateMsgStatusTimeQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createSql() {
        return "UPDATE Conversation SET msg_status = ?, d_time = ? WHERE mid = ?";
    }
}
