/*
 * Holds the SQL that sets msg_status by mid; updateMsgStatus binds the status first and the mid
 * second.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateMsgStatusQuery extends StatementHolder {
    public UpdateMsgStatusQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "Update chat_msg SET msg_status = ? WHERE mid = ?";
    }

    // The same statement for the Conversation table.
    public static final class ConversationTable extends StatementHolder {
        public ConversationTable(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createSql() {
            // Binding order matches the outer query: msg_status first, then mid.
            return "UPDATE Conversation SET msg_status = ? WHERE mid = ?";
        }
    }
}
