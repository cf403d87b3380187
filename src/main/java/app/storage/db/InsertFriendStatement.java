/*
 * Maps a NewFriends object onto the parameters of one INSERT OR REPLACE statement, which
 * EntityInsertionAdapter compiles from createQuery and fills through bind each time a row is
 * written.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.NewFriends;

/**
 * The column list in createQuery and the bind indices in bind must stay in the same order. Adding a
 * column also means updating every reader in NewFriendsDao2.
 */
public final class InsertFriendStatement extends EntityInsertionAdapter {
  public InsertFriendStatement(final RoomDatabase database) {
    super(database);
  }

  /** Binds the twelve NewFriends columns in the order of the INSERT statement. */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final NewFriends value = (NewFriends) o;
    // SQLite parameter indices start at 1, so index 1 is login_id, the first column named in
    // createQuery.
    int i = 1;
    // Each string field binds NULL when it is null, so the column is stored as SQL NULL.
    if (value.getLid() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getLid());
    }
    i = 2;
    if (value.getId() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getId());
    }
    i = 3;
    if (value.getName() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getName());
    }
    i = 4;
    if (value.getHead() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getHead());
    }
    i = 5;
    if (value.getState() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getState());
    }
    i = 6;
    if (value.getMessage() == null) {
      statement.bindNull(i);
    } else {
      statement.bindString(i, value.getMessage());
    }
    i = 7;
    statement.bindLong(i, value.getTime());
    i = 8;
    final int _tmp;
    // The boolean is stored as 1 or 0, and the readers in NewFriendsDao2 treat any non-zero value
    // as read.
    _tmp = value.isRead() ? 1 : 0;
    statement.bindLong(i, _tmp);
    i = 9;
    statement.bindLong(i, value.getSex());
    i = 10;
    statement.bindLong(i, value.getVip());
    i = 11;
    statement.bindLong(i, value.getVipLevel());
    i = 12;
    statement.bindLong(i, value.getUserLevel());
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that conflicts on a unique or primary key is replaced instead of
    // raising a constraint error; the twelve columns need twelve placeholders, matched to bind
    // indices 1 to 12.
    return "INSERT OR REPLACE INTO `NewFriends` (`login_id`,`id`,`name`,`head`,`state`,`message`,`time`,`isRead`,`sex`,`vip`,`vipLevel`,`userLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
