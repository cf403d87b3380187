package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class MarkReadQuery extends StatementHolder {
    public MarkReadQuery(DatabaseHandle db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // is_read is always set to the constant 1. Nothing here sets it back.
        return "Update chat_msg SET is_read = 1 WHERE lid = ? and mid = ?";
    }
}
