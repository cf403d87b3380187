/*
 * Supplies the SQL that sets one friend's remark; its placeholders bind as the remark text,
 * login_id, then friend id.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateRemarkStatement extends StatementHolder {

   public UpdateRemarkStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "UPDATE FriendsList SET remark = ? WHERE login_id = ? and id = ?";
   }
}
