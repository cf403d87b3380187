/*
 * Reads and writes NewFriends rows for Kotlin coroutine callers: each method wraps its SQL in a
 * Callable and hands it to CoroutinesRoom.execute together with the caller's Continuation. Writes
 * reuse the objects built in the constructor, binding arguments to a shared statement and running
 * it between beginTransaction and endTransaction. Reads instead bind a pooled RoomSQLiteQuery on
 * the calling thread, then open a Cursor on the database executor, map each row column by column
 * into a new NewFriends object, and close the cursor and release the query in a finally block.
 * Every read, update and delete filters by login_id, so rows of different logins never mix in one
 * result.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.NewFriends;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Database access for the NewFriends table; every call runs on the database's coroutine executor.
 */
public final class NewFriendsDao2 implements NewFriendsDao {
  /**
   * Shared by every call: passed to each statement holder and to every CoroutinesRoom.execute and
   * DBUtil.query call.
   */
  public final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement; used only by insertNewFriend.
   */
  public final InsertFriendStatement insertAdapter;

  /**
   * Holds the UPDATE that sets isRead; used only by markNewFriendsRead.
   */
  public final MarkAllReadQuery markReadStatement;

  /**
   * Holds the delete by id and login; used only by deleteNewFriend.
   */
  public final DeleteByIdQuery deleteByIdStatement;

  /**
   * Holds the delete by login; used only by deleteNewFriends.
   */
  public final DeleteByLoginQuery deleteByLoginStatement;

  /**
   * The four statement holders are built once here and shared by all calls. Each write takes a
   * statement with acquireStatement and gives it back with releaseStatement.
   */
  public NewFriendsDao2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new InsertFriendStatement(database);
    this.markReadStatement = new MarkAllReadQuery(database);
    this.deleteByIdStatement = new DeleteByIdQuery(database);
    this.deleteByLoginStatement = new DeleteByLoginQuery(database);
  }

  /**
   * Writes a row and yields the Long that insertAndReturnId returns for it.
   */
  @Override
  public Object insertNewFriend(final NewFriends newFriends,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable as a transaction; the method returns Object
    // because it is the Java form of a suspending call, and the Long reaches the caller through
    // $completion.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns without throwing.
        // endTransaction runs on every path, so a failed insert still reaches it.
        database.beginTransaction();
        try {
          // insertAndReturnId binds the entity through InsertFriendStatement.bind and returns the
          // SQLite row id; because of OR REPLACE a key conflict replaces the old row instead of
          // throwing, so an id comes back in both cases.
          final Long _result = insertAdapter.insertAndReturnId(newFriends);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every NewFriends row for one login and yields Unit.INSTANCE.
   */
  @Override
  public Object deleteNewFriends(final String lid, final Continuation<? super Unit> $completion) {
    // The true flag runs the delete as a transaction; the count of removed rows that
    // executeUpdateDelete returns is dropped, so callers cannot tell whether anything was deleted.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // lid is bound before executeUpdateDelete is called. A null lid binds NULL, and "login_id = NULL" is
        // never true in SQL, so nothing is deleted.
        final SupportSQLiteStatement _stmt = deleteByLoginStatement.acquireStatement();
        int _argIndex = 1;
        if (lid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lid);
        }
        // The transaction opens only after binding, so a failure while binding never leaves a
        // transaction open.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement is given back after endTransaction on every path, including a failed delete.
          deleteByLoginStatement.releaseStatement(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up the row for one id under one login and yields it, or null when none matches. Order by
   * Random() means that if several rows share this id and login_id, any of them may come back, and
   * a different one on each call; moveToFirst then keeps only that first row.
   */
  @Override
  public Object getNewFriend(final String id, final String lid,
      final Continuation<? super NewFriends> $completion) {
    final String _sql = "Select * from NewFriends Where id = ? and login_id = ? Order by Random()";
    // This statement is new on each call. Both arguments are bound here, before the Callable is
    // handed to CoroutinesRoom.execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (lid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lid);
    }
    // The cancellation signal lets CoroutinesRoom stop the running query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<NewFriends>() {
      @Override
      public NewFriends call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, so rows are read straight from it
        // before it is closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indices are looked up by name once, before any row is read;
          // getColumnIndexOrThrow throws if the result lacks one of these columns, for example
          // after a column is renamed in the table.
          final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
          final NewFriends _result;
          // moveToFirst is false on an empty result, which leads to the null branch; any rows
          // after the first are ignored.
          if (_cursor.moveToFirst()) {
            _result = new NewFriends();
            final String _tmpLid;
            // Each text column is checked with isNull so that a SQL NULL becomes a null field on
            // the entity.
            if (_cursor.isNull(_cursorIndexOfLid)) {
              _tmpLid = null;
            } else {
              _tmpLid = _cursor.getString(_cursorIndexOfLid);
            }
            _result.setLid(_tmpLid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            _result.setHead(_tmpHead);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final long _tmpTime;
            // Numeric columns are read directly without a null check.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // isRead is written as 1 or 0 by InsertFriendStatement.bind; any non-zero value reads
            // as true, so a stored 2 would also give true.
            _tmpIsRead = _tmp != 0;
            _result.setRead(_tmpIsRead);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _result.setSex(_tmpSex);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _result.setVip(_tmpVip);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            _result.setVipLevel(_tmpVipLevel);
            final int _tmpUserLevel;
            _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
            _result.setUserLevel(_tmpUserLevel);
          } else {
            // A missing row is reported as null, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on every path, including a
          // failure while mapping a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Yields all unread rows of one login in no fixed order, since the SQL has no ORDER BY; the list
   * is empty, never null, when nothing matches.
   */
  @Override
  public Object getUnreadNewFriends(final String lid,
      final Continuation<? super List<NewFriends>> $completion) {
    // isRead = 0 matches rows stored with isRead false; markNewFriendsRead sets every row of the
    // login to 1, so right after it this query returns an empty list for that same login.
    final String _sql = "Select * from NewFriends Where isRead = 0 and login_id = ?";
    // One placeholder, so the pooled query is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lid binds NULL, and login_id = NULL is never true in SQL, so the result is an empty
    // list.
    if (lid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lid);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewFriends>>() {
      @Override
      public List<NewFriends> call() throws Exception {
        // The cursor is opened inside the callable, so it lives only on the executor thread that
        // maps and closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
          // getCount sizes the list up front; with 0 rows the loop body never runs and the empty
          // list is returned.
          final List<NewFriends> _result = new ArrayList<NewFriends>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, the first
          // one included.
          while (_cursor.moveToNext()) {
            final NewFriends _item;
            // A fresh entity per row, so no two list entries share one object.
            _item = new NewFriends();
            final String _tmpLid;
            if (_cursor.isNull(_cursorIndexOfLid)) {
              _tmpLid = null;
            } else {
              _tmpLid = _cursor.getString(_cursorIndexOfLid);
            }
            _item.setLid(_tmpLid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmpHead);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item.setRead(_tmpIsRead);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _item.setSex(_tmpSex);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmpVip);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            _item.setVipLevel(_tmpVipLevel);
            final int _tmpUserLevel;
            _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
            _item.setUserLevel(_tmpUserLevel);
            // Rows are appended in cursor order, which here is whatever order SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup order as in getNewFriend: the cursor is closed first, then the pooled
          // query is released, on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Sets isRead to 1 on every row of one login, whatever its state, and yields Unit; the number of
   * updated rows is dropped.
   */
  @Override
  public Object markNewFriendsRead(final String lid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The holder hands out its compiled UPDATE, and the matching releaseStatement in the
        // finally block returns it so later calls can reuse it.
        final SupportSQLiteStatement _stmt = markReadStatement.acquireStatement();
        int _argIndex = 1;
        // A null lid binds NULL and matches no row, so nothing is updated.
        if (lid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lid);
        }
        // Binding happens before the transaction opens, as in the delete methods.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement goes back to its holder on every path, after endTransaction.
          markReadStatement.releaseStatement(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Yields the rows of one login whose state equals the given value, newest time first; for stored
   * times 30, 10 and 20 the list comes back as 30, 20, 10. A null state binds NULL, and state =
   * NULL is never true, so the list is empty.
   */
  @Override
  public Object getNewFriendsByState(final String lid, final String state,
      final Continuation<? super List<NewFriends>> $completion) {
    final String _sql = "Select * from NewFriends Where login_id = ? and state = ? Order by time DESC";
    // Two placeholders, login_id then state, bound at indices 1 and 2 in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lid);
    }
    // The index is set to 2 for state, matching the second placeholder in _sql.
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A read with a cancellation signal, run the same way as getUnreadNewFriends.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewFriends>>() {
      @Override
      public List<NewFriends> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
          // An empty match yields an empty list, not null.
          final List<NewFriends> _result = new ArrayList<NewFriends>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewFriends _item;
            _item = new NewFriends();
            final String _tmpLid;
            if (_cursor.isNull(_cursorIndexOfLid)) {
              _tmpLid = null;
            } else {
              _tmpLid = _cursor.getString(_cursorIndexOfLid);
            }
            _item.setLid(_tmpLid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmpHead);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            // time is the ORDER BY column, so each item's time is never greater than the previous
            // item's.
            _item.setTime(_tmpTime);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item.setRead(_tmpIsRead);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _item.setSex(_tmpSex);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmpVip);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            _item.setVipLevel(_tmpVipLevel);
            final int _tmpUserLevel;
            _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
            _item.setUserLevel(_tmpUserLevel);
            // Items are appended in cursor order, which keeps the time DESC sort.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, on every path, as in the other
          // reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Yields the rows of one login whose state differs from the given value, newest time first. Rows
   * whose state column is NULL appear neither here nor in getNewFriendsByState, since both = and
   * != against NULL are never true; a null state argument likewise gives an empty list.
   */
  @Override
  public Object getNewFriendsExcludingState(final String lid, final String state,
      final Continuation<? super List<NewFriends>> $completion) {
    // Same shape as the query in getNewFriendsByState with = replaced by !=, so both methods bind
    // login_id at 1 and state at 2.
    final String _sql = "Select * from NewFriends Where login_id = ? and state != ? Order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lid);
    }
    _argIndex = 2;
    // With a null state the condition becomes state != NULL, which matches no row.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewFriends>>() {
      @Override
      public List<NewFriends> call() throws Exception {
        // As in the other reads, the cursor is used directly and closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
          // getCount gives the initial capacity; for 0 rows the returned list is empty.
          final List<NewFriends> _result = new ArrayList<NewFriends>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewFriends _item;
            _item = new NewFriends();
            final String _tmpLid;
            if (_cursor.isNull(_cursorIndexOfLid)) {
              _tmpLid = null;
            } else {
              _tmpLid = _cursor.getString(_cursorIndexOfLid);
            }
            _item.setLid(_tmpLid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmpHead);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            // The state read back may be NULL only in rows that the SQL could not match, so every
            // item here has a non-null state that differs from the argument.
            _item.setState(_tmpState);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item.setRead(_tmpIsRead);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _item.setSex(_tmpSex);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmpVip);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            _item.setVipLevel(_tmpVipLevel);
            final int _tmpUserLevel;
            _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
            _item.setUserLevel(_tmpUserLevel);
            // Each mapped row is appended in cursor order, which keeps the time DESC sort.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup matches the other reads: the cursor closes before the query goes back to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the rows matching both id and login and yields how many were removed, as an Integer: 0
   * when none matched or either argument is null, and more than 1 only if several rows share the
   * same id and login_id.
   */
  @Override
  public Object deleteNewFriend(final String id, final String lid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared delete statement is taken from its holder and must be given back through
        // releaseStatement, which the finally block does on every path.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquireStatement();
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true, so nothing is deleted and the result
        // is 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Index 2 is login_id, matching the order of the placeholders in DeleteByIdQuery.
        _argIndex = 2;
        if (lid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lid);
        }
        database.beginTransaction();
        try {
          // The int count from executeUpdateDelete is boxed into the Integer result;
          // setTransactionSuccessful runs only if the delete did not throw.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only when setTransactionSuccessful was reached and otherwise
          // rolls back; the statement is released after it, as in the other writes.
          database.endTransaction();
          deleteByIdStatement.releaseStatement(_stmt);
        }
      }
    }, $completion);
  }
}
