package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateMsgStatusQuery extends StatementHolder {
    public UpdateMsgStatusQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Changes only rows whose mid matches. A null mid matches none.
        return "Update chat_msg SET msg_status = ? WHERE mid = ?";
    }
}
