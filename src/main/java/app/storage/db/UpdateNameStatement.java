/*
 * Supplies the SQL that renames one friend row; its placeholders bind as the new name, login_id,
 * then id.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateNameStatement extends StatementHolder {

   public UpdateNameStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "UPDATE FriendsList SET name = ? WHERE login_id = ? and id = ?";
   }
}
