package app.storage.db;

import OooooOO.o0OO0O0;
import OooooOO.o0OO0oO0;

/**
 * Removes every NewFriends row of one login_id. A NULL argument deletes nothing.
 */
public final class DeleteByLoginQuery extends o0OO0oO0 {
  public DeleteByLoginQuery(final o0OO0O0 database) {
    super(database);
  }

  @Override
  public final String OooO0O0() {
    return "Delete from NewFriends Where login_id = ?";
  }
}
