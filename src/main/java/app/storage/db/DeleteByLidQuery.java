/*
 * Holds the SQL that deletes every chat_msg row with one lid; deleteMessagesByLid binds the single
 * placeholder.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteByLidQuery extends StatementHolder {
    public DeleteByLidQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "delete from chat_msg where lid=?";
    }
}
