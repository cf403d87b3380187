/*
 * Supplies the SQL for a reusable statement that marks every NewFriends row of one login as read.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class MarkAllReadQuery extends StatementHolder {
  public MarkAllReadQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createSql() {
    return "UPDATE NewFriends SET isRead = 1 Where login_id = ? ";
  }
}
