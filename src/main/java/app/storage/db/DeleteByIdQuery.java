package app.storage.db;

import OooooOO.o0OO0O0;
import OooooOO.o0OO0oO0;

/**
 * The placeholder order is id, then login_id, and callers bind in that order.
 */
public final class DeleteByIdQuery extends o0OO0oO0 {
  public DeleteByIdQuery(final o0OO0O0 database) {
    super(database);
  }

  @Override
  public final String OooO0O0() {
    return "Delete from NewFriends Where id = ? and login_id = ?";
  }
}
