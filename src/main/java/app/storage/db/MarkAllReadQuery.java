package app.storage.db;

import OooooOO.o0OO0O0;
import OooooOO.o0OO0oO0;

/**
 * Marks every NewFriends row of one login_id read. A NULL argument updates nothing.
 */
public final class MarkAllReadQuery extends o0OO0oO0 {
  public MarkAllReadQuery(final o0OO0O0 database) {
    super(database);
  }

  @Override
  public final String OooO0O0() {
    return "UPDATE NewFriends SET isRead = 1 Where login_id = ? ";
  }
}
