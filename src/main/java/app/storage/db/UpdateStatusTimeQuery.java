package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class UpdateStatusTimeQuery extends StatementHolder {
    public UpdateStatusTimeQuery(DatabaseHandle db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Bound in this order: status, time, then mid.
        return "UPDATE chat_msg SET msg_status = ?, d_time = ? WHERE mid = ?";
    }
}
