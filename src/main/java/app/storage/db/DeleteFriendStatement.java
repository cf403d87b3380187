package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class DeleteFriendStatement extends StatementHolder {

   public DeleteFriendStatement(DatabaseHandle database) {
      super(database);
   }

   @Override
   public final String createSql() {
      // Placeholders: friend id first, then login id; binders must match.
      return "Delete from FriendsList Where id = ? and login_id = ?";
   }
}
