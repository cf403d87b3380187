/*
 * Supplies the SQL for two reusable statement holders, one deleting every NewFriends row of a
 * login and the nested one every Conversation row of a login, each with login_id bound at
 * parameter index 1.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteByLoginQuery extends StatementHolder {
  public DeleteByLoginQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createSql() {
    return "Delete from NewFriends Where login_id = ?";
  }

    // The same statement for the Conversation table.
    public static final class ConversationTable extends StatementHolder {
        public ConversationTable(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createSql() {
            return "delete from Conversation where login_id =? ";
        }
    }
}
