/*
 * Supplies the SQL that deletes one friend row, with its placeholders bound as friend id first and
 * login_id second.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteFriendStatement extends StatementHolder {

   public DeleteFriendStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "Delete from FriendsList Where id = ? and login_id = ?";
   }
}
