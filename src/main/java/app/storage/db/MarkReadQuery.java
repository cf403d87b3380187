/*
 * Holds the SQL that sets is_read to 1 on chat_msg rows matching a lid and a mid, which
 * markMessageRead binds in that order.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class MarkReadQuery extends StatementHolder {
    public MarkReadQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "Update chat_msg SET is_read = 1 WHERE lid = ? and mid = ?";
    }

    // The same statement for the Conversation table.
    public static final class ConversationTable extends StatementHolder {
        public ConversationTable(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createSql() {
            // Its placeholders are login_id first, then message.
            return "UPDATE Conversation SET is_read = 1 WHERE login_id = ? and message = ?";
        }
    }
}
