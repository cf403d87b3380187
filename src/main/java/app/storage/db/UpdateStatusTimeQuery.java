/*
 * Holds the SQL that sets msg_status and d_time together for a mid; updateMsgStatusByMid binds
 * status, time, then mid.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateStatusTimeQuery extends StatementHolder {
    public UpdateStatusTimeQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE chat_msg SET msg_status = ?, d_time = ? WHERE mid = ?";
    }
}
