/*
 * Supplies the SQL for a reusable statement that deletes NewFriends rows matching both an id and a
 * login_id.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteByIdQuery extends StatementHolder {
  public DeleteByIdQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createSql() {
    return "Delete from NewFriends Where id = ? and login_id = ?";
  }
}
