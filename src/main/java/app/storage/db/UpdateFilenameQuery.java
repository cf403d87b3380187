package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateFilenameQuery extends StatementHolder {
    public UpdateFilenameQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Every row in lid with this url gets the filename, not just one.
        return "Update chat_msg set filename = ? where lid = ? and url = ?";
    }
}
