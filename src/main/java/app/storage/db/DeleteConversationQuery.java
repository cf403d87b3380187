/*
 * Holds the delete SQL for one conversation's rows, with placeholders for lid, two from_id values
 * and two to_id values, all bound by deleteConversationMessages.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteConversationQuery extends StatementHolder {
    public DeleteConversationQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "delete from chat_msg where lid=? and (from_id = ? or from_id = ?) and (to_id = ? or to_id = ?)";
    }
}
