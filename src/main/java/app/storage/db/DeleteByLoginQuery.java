package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

/**
 * Removes every NewFriends row of one login_id. A NULL argument deletes nothing.
 */
public final class DeleteByLoginQuery extends StatementHolder {
  public DeleteByLoginQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createSql() {
    return "Delete from NewFriends Where login_id = ?";
  }
}
