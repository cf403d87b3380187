package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class MarkReadQuery extends StatementHolder {
    public MarkReadQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // is_read is always set to the constant 1. Nothing here sets it back.
        return "Update chat_msg SET is_read = 1 WHERE lid = ? and mid = ?";
    }
}
