/*
 * Stores and reads friend rows in the FriendsList table, with each public method returning through
 * a coroutine continuation via CoroutinesRoom.execute. The four writes (insert, delete, rename,
 * remark) use static helpers that take the DAO explicitly. Each helper binds its arguments by
 * position, opens a transaction, executes, marks success and ends the transaction in finally. The
 * reads acquire a pooled RoomSQLiteQuery, bind it and hand it to a Callable that turns cursor rows
 * into FriendsList objects. Every shown SQL statement except the insert filters by login_id, so
 * friends stored under different logins never appear in one result.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class FriendsListDaoImpl implements FriendsListDao {
   /**
    * The one database that every statement, query and inner callable in this class runs against.
    */
   public final RoomDatabase __db;
   /**
    * Binds a FriendsList to the INSERT OR REPLACE statement; insertFriend is its only user.
    */
   public final FriendsListInsertAdapter __insertionAdapterOfFriendsList;
   /**
    * Statement holders for the three parameterised writes; each helper acquires a statement, binds
    * it, and returns it to the same holder in finally.
    */
   public final DeleteFriendStatement __preparedStmtOfDeleteFriend;
   public final UpdateNameStatement __preparedStmtOfUpdateNameStatement;
   public final UpdateRemarkStatement __preparedStmtOfUpdateRemarkStatement;

   /**
    * Every holder is built here against the same database, so the write methods only need to
    * acquire, bind and execute.
    */
   public FriendsListDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfFriendsList = new FriendsListInsertAdapter(__db);
      // the flag is created and discarded
      new AtomicBoolean(false);
      this.__preparedStmtOfDeleteFriend = new DeleteFriendStatement(__db);
      this.__preparedStmtOfUpdateRemarkStatement = new UpdateRemarkStatement(__db);
      this.__preparedStmtOfUpdateNameStatement = new UpdateNameStatement(__db);
   }

   /**
    * The second argument true tells CoroutinesRoom the block is transactional; the call completes
    * with Unit once the row is written, or with the exception the insert threw.
    */
   @Override
   public final Object insertFriend(FriendsList item, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> insertFriendInTransaction(this, item), continuation);
   }

   /**
    * setTransactionSuccessful is reached only if insert returns, so a failing insert leaves the
    * transaction unmarked and endTransaction rolls it back instead of committing.
    */
   static Unit insertFriendInTransaction(FriendsListDaoImpl dao, FriendsList item) throws Exception {
      dao.__db.beginTransaction();

      try {
         dao.__insertionAdapterOfFriendsList.insert(item);
         dao.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // Runs on both paths; skipping it would leave the transaction open on the connection.
         dao.__db.endTransaction();
      }
   }

   /**
    * Completes with the number of rows executeUpdateDelete reports, for example 0 when the login
    * has no friend with that id.
    */
   @Override
   public final Object deleteFriend(String friendsId, String loginId, Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> deleteFriendInTransaction(this, friendsId, loginId), continuation);
   }

   static Integer deleteFriendInTransaction(FriendsListDaoImpl dao, String friendsId, String loginId) throws Exception {
      // Binding follows the SQL order of DeleteFriendStatement, where placeholder 1 is id and 2 is
      // login_id; swapping the arguments would match nothing.
      SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteFriend.acquireStatement();
      int _argIndex = 1;
      // A null id is bound as SQL NULL, and id = NULL is never true, so the delete then affects 0
      // rows; the same holds for a null loginId.
      if (friendsId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, friendsId);
      }

      _argIndex = 2;
      if (loginId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, loginId);
      }

      // Only execution and commit sit inside the transaction; the binding above happens before it
      // starts.
      dao.__db.beginTransaction();

      Integer rows;
      try {
         // The int row count is boxed to Integer to fit the continuation's result type.
         Integer _result = _stmt.executeUpdateDelete();
         dao.__db.setTransactionSuccessful();
         rows = _result;
      } finally {
         dao.__db.endTransaction();
         // Released after endTransaction on success and failure alike, so the statement always
         // goes back to its holder.
         dao.__preparedStmtOfDeleteFriend.releaseStatement(_stmt);
      }

      return rows;
   }

   /**
    * Completes with every friend of the login, newest time first; false marks this read as
    * non-transactional.
    */
   @Override
   public final Object getFriendsByLoginId(String loginId, Continuation<? super List<FriendsList>> continuation) {
      // acquire is sized for 1 argument, which must equal the number of ? in the SQL string.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FriendsList Where login_id = ? Order by time DESC", 1);
      int _argIndex = 1;
      if (loginId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, loginId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      // The acquired query is not released in this method; it is handed over to
      // FriendsListQueryCallable together with a CancellationSignal created for this one call.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new FriendsListQueryCallable(this, _statement), continuation);
   }

   /**
    * Sets the remark of one friend row under one login; the arguments bind as remark, login_id,
    * then id.
    */
   @Override
   public final Object updateFriendRemark(String remark, String loginId, String friendId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> updateFriendRemarkInTransaction(this, remark, loginId, friendId), continuation);
   }

   static Unit updateFriendRemarkInTransaction(FriendsListDaoImpl dao, String remark, String loginId, String friendId) throws Exception {
      // In this statement's WHERE clause login_id comes before id, the reverse of the delete, so
      // loginId binds to 2 and friendId to 3.
      SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateRemarkStatement.acquireStatement();
      int _argIndex = 1;
      // A null remark is stored as NULL, which the read mappers below turn back into a null
      // remark.
      if (remark == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, remark);
      }

      _argIndex = 2;
      if (loginId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, loginId);
      }

      _argIndex = 3;
      if (friendId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, friendId);
      }

      dao.__db.beginTransaction();

      Unit result;
      try {
         // The affected-row count is dropped, so an update that matches no row still completes
         // with Unit.
         _stmt.executeUpdateDelete();
         dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.__db.endTransaction();
         dao.__preparedStmtOfUpdateRemarkStatement.releaseStatement(_stmt);
      }

      return result;
   }

   /**
    * Works like getFriendsByLoginId but keeps only rows whose add_from equals 1, newest first.
    */
   @Override
   public final Object getFriendsAddedByLogin(String loginId, Continuation<? super List<FriendsList>> continuation) {
      RoomSQLiteQuery localCoroutine = RoomSQLiteQuery.acquire("Select * from FriendsList Where login_id = ? and add_from = 1 Order by time DESC", 1);
      int _argIndex = 1;
      if (loginId == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, loginId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      // Releasing the query becomes the job of the _1 callable's finally block.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new FriendsListDaoImpl._callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_1(this, localCoroutine), continuation);
   }

   /**
    * Renames one friend row under one login; the arguments bind as name, login_id, then id.
    */
   @Override
   public final Object updateFriendName(String name, String loginId, String friendId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> updateFriendNameInTransaction(this, name, loginId, friendId), continuation);
   }

   /**
    * Follows the same flow as updateFriendRemarkInTransaction but writes the name column; a
    * renamed friend is then matched by searchFriends on the new name.
    */
   static Unit updateFriendNameInTransaction(FriendsListDaoImpl dao, String name, String loginId, String friendId) throws Exception {
      SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateNameStatement.acquireStatement();
      int _argIndex = 1;
      if (name == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, name);
      }

      _argIndex = 2;
      if (loginId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, loginId);
      }

      _argIndex = 3;
      if (friendId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, friendId);
      }

      dao.__db.beginTransaction();

      Unit result;
      try {
         // As with the remark update, a missing friend is not reported; the result is Unit either
         // way.
         _stmt.executeUpdateDelete();
         dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.__db.endTransaction();
         dao.__preparedStmtOfUpdateNameStatement.releaseStatement(_stmt);
      }

      return result;
   }

   /**
    * keyword is used as the LIKE pattern unchanged, with no % added here. A caller wanting
    * substring matches must pass a pattern such as "%an%", while "an" alone matches only values
    * equal to it, ignoring ASCII case under SQLite's LIKE.
    */
   @Override
   public final Object searchFriends(String keyword, String loginId, Continuation<? super List<FriendsList>> continuation) {
      // The parentheses make the login_id filter apply to all three alternatives; without them AND
      // binds tighter than OR, and name or idx matches from other logins would be returned.
      RoomSQLiteQuery localCoroutine = RoomSQLiteQuery.acquire("Select * from FriendsList where (name like ? or idx like ? or remark like ?) and login_id = ?", 4);
      int _argIndex = 1;
      // The same keyword fills placeholders 1 to 3; a null keyword makes each LIKE yield NULL, so
      // the result is an empty list.
      if (keyword == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, keyword);
      }

      _argIndex = 2;
      if (keyword == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, keyword);
      }

      _argIndex = 3;
      if (keyword == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, keyword);
      }

      // Placeholder 4 is login_id, the last ? in the SQL.
      _argIndex = 4;
      if (loginId == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, loginId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      // The _2 callable maps the rows and releases this query when it finishes.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new FriendsListDaoImpl._callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_2(this, localCoroutine), continuation);
   }

   /**
    * Completes with the single matching row, or null when the login has no friend with that id.
    */
   @Override
   public final Object getFriend(String friendId, String loginId, Continuation<? super FriendsList> continuation) {
      // Placeholder 1 is id and 2 is login_id, the same order as the delete statement.
      RoomSQLiteQuery localCoroutine = RoomSQLiteQuery.acquire("Select * from FriendsList Where id = ? and login_id = ?", 2);
      int _argIndex = 1;
      if (friendId == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, friendId);
      }

      _argIndex = 2;
      if (loginId == null) {
         localCoroutine.bindNull(_argIndex);
      } else {
         localCoroutine.bindString(_argIndex, loginId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<FriendsList>() {
         @Override
         public FriendsList call() throws Exception {
            // false for maybeCopy means the cursor is read as returned, without first copying it
            // into memory.
            Cursor _cursor = DBUtil.query(FriendsListDaoImpl.this.__db, localCoroutine, false);

            FriendsList _found;
            try {
               // Column positions are looked up once by name, so the mapping below does not depend
               // on the column order that SELECT * produces.
               int _cursorIndexOfLoginId = CursorUtil.getColumnIndex(_cursor, "login_id");
               int _cursorIndexOfUserid = CursorUtil.getColumnIndex(_cursor, "id");
               int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "name");
               int _cursorIndexOfImageurl = CursorUtil.getColumnIndex(_cursor, "head");
               int _cursorIndexOfVip = CursorUtil.getColumnIndex(_cursor, "vip");
               int _cursorIndexOfViplevel = CursorUtil.getColumnIndex(_cursor, "vip_level");
               int _cursorIndexOfPrettyid = CursorUtil.getColumnIndex(_cursor, "idx");
               int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
               int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
               int _cursorIndexOfSign = CursorUtil.getColumnIndex(_cursor, "sign");
               int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "add_from");
               int _cursorIndexOfCreatetime = CursorUtil.getColumnIndex(_cursor, "time");
               int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
               // Only the first row is read; if more rows match, the rest are ignored.
               if (_cursor.moveToFirst()) {
                  FriendsList _result = new FriendsList();
                  String _defaultRemark = null;
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfLoginId)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfLoginId);
                  }

                  _result.setLoginId(_tmp);
                  // Numeric columns are read with getLong or getInt and no null check, unlike the
                  // text columns that go through isNull first.
                  _result.setUserid(_cursor.getLong(_cursorIndexOfUserid));
                  if (_cursor.isNull(_cursorIndexOfNickname)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfNickname);
                  }

                  _result.setNickname(_tmp);
                  if (_cursor.isNull(_cursorIndexOfImageurl)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfImageurl);
                  }

                  _result.setImageurl(_tmp);
                  _result.setVip(_cursor.getInt(_cursorIndexOfVip));
                  _result.setViplevel(_cursor.getInt(_cursorIndexOfViplevel));
                  _result.setPrettyid(_cursor.getLong(_cursorIndexOfPrettyid));
                  if (_cursor.isNull(_cursorIndexOfSex)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfSex);
                  }

                  _result.setSex(_tmp);
                  _result.setRole(_cursor.getInt(_cursorIndexOfRole));
                  if (_cursor.isNull(_cursorIndexOfSign)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfSign);
                  }

                  _result.setSign(_tmp);
                  _result.setFrom(_cursor.getInt(_cursorIndexOfFrom));
                  _result.setCreatetime(_cursor.getLong(_cursorIndexOfCreatetime));
                  // _defaultRemark is null, so a NULL remark maps to null, just as the other text
                  // columns do.
                  if (_cursor.isNull(_cursorIndexOfRemark)) {
                     _tmp = _defaultRemark;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfRemark);
                  }

                  _result.setRemark(_tmp);
                  _found = _result;
               } else {
                  // When no row matches, the continuation resumes with null rather than an
                  // exception.
                  _found = null;
               }
            } finally {
               // Closing the cursor and releasing the query in finally happens even when a getter
               // throws; after release the query belongs to Room's pool and must not be touched
               // again.
               _cursor.close();
               localCoroutine.release();
            }

            return _found;
         }
      }, continuation);
   }

   /**
    * Turns every row of the searchFriends query into a FriendsList, keeping cursor order, and
    * releases that query when done.
    */
   private class _callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_2 implements Callable<List<FriendsList>> {
      private final RoomSQLiteQuery _statement;

      /**
       * The dao argument is not stored; the database is reached through the enclosing instance,
       * FriendsListDaoImpl.this.
       */
      _callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_2(FriendsListDaoImpl dao, RoomSQLiteQuery _statement) {
         this._statement = _statement;
      }

      @Override
      public List<FriendsList> call() throws Exception {
         Cursor _cursor = DBUtil.query(FriendsListDaoImpl.this.__db, _statement, false);

         ArrayList<FriendsList> _result;
         try {
            int _cursorIndexOfLoginId = CursorUtil.getColumnIndex(_cursor, "login_id");
            int _cursorIndexOfUserid = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "name");
            int _cursorIndexOfImageurl = CursorUtil.getColumnIndex(_cursor, "head");
            int _cursorIndexOfVip = CursorUtil.getColumnIndex(_cursor, "vip");
            int _cursorIndexOfViplevel = CursorUtil.getColumnIndex(_cursor, "vip_level");
            int _cursorIndexOfPrettyid = CursorUtil.getColumnIndex(_cursor, "idx");
            int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
            int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
            int _cursorIndexOfSign = CursorUtil.getColumnIndex(_cursor, "sign");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "add_from");
            int _cursorIndexOfCreatetime = CursorUtil.getColumnIndex(_cursor, "time");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
            // The capacity equals the row count, so adding every row never grows the list, and an
            // empty result gives an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
               FriendsList _item = new FriendsList();
               String _defaultRemark = null;
               String _tmp;
               if (_cursor.isNull(_cursorIndexOfLoginId)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfLoginId);
               }

               _item.setLoginId(_tmp);
               _item.setUserid(_cursor.getLong(_cursorIndexOfUserid));
               if (_cursor.isNull(_cursorIndexOfNickname)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfNickname);
               }

               _item.setNickname(_tmp);
               if (_cursor.isNull(_cursorIndexOfImageurl)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfImageurl);
               }

               _item.setImageurl(_tmp);
               _item.setVip(_cursor.getInt(_cursorIndexOfVip));
               _item.setViplevel(_cursor.getInt(_cursorIndexOfViplevel));
               _item.setPrettyid(_cursor.getLong(_cursorIndexOfPrettyid));
               if (_cursor.isNull(_cursorIndexOfSex)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfSex);
               }

               _item.setSex(_tmp);
               _item.setRole(_cursor.getInt(_cursorIndexOfRole));
               if (_cursor.isNull(_cursorIndexOfSign)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfSign);
               }

               _item.setSign(_tmp);
               _item.setFrom(_cursor.getInt(_cursorIndexOfFrom));
               _item.setCreatetime(_cursor.getLong(_cursorIndexOfCreatetime));
               if (_cursor.isNull(_cursorIndexOfRemark)) {
                  _tmp = _defaultRemark;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfRemark);
               }

               _item.setRemark(_tmp);
               _result.add(_item);
            }
         } finally {
            _cursor.close();
            // Released together with the cursor close, so a mapping failure still frees the pooled
            // query.
            _statement.release();
         }

         return _result;
      }
   }

   /**
    * Applies the same column-by-column mapping as the _2 class for getFriendsAddedByLogin, keeping
    * that query's newest-first order.
    */
   private class _callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_1 implements Callable<List<FriendsList>> {
      final RoomSQLiteQuery _statement;

      _callable_androidx_room_RoomSQLiteQuery_app_storage_db_entities_FriendsList_1(FriendsListDaoImpl dao, RoomSQLiteQuery _statement) {
         this._statement = _statement;
      }

      @Override
      public List<FriendsList> call() throws Exception {
         Cursor _cursor = DBUtil.query(FriendsListDaoImpl.this.__db, this._statement, false);

         ArrayList<FriendsList> _result;
         try {
            int _cursorIndexOfLoginId = CursorUtil.getColumnIndex(_cursor, "login_id");
            int _cursorIndexOfUserid = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "name");
            int _cursorIndexOfImageurl = CursorUtil.getColumnIndex(_cursor, "head");
            int _cursorIndexOfVip = CursorUtil.getColumnIndex(_cursor, "vip");
            int _cursorIndexOfViplevel = CursorUtil.getColumnIndex(_cursor, "vip_level");
            int _cursorIndexOfPrettyid = CursorUtil.getColumnIndex(_cursor, "idx");
            int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
            int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
            int _cursorIndexOfSign = CursorUtil.getColumnIndex(_cursor, "sign");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "add_from");
            int _cursorIndexOfCreatetime = CursorUtil.getColumnIndex(_cursor, "time");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
            // An empty result yields an empty list.
            _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
               FriendsList _item = new FriendsList();
               String _defaultRemark = null;
               String _tmp;
               if (_cursor.isNull(_cursorIndexOfLoginId)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfLoginId);
               }

               _item.setLoginId(_tmp);
               _item.setUserid(_cursor.getLong(_cursorIndexOfUserid));
               if (_cursor.isNull(_cursorIndexOfNickname)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfNickname);
               }

               _item.setNickname(_tmp);
               if (_cursor.isNull(_cursorIndexOfImageurl)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfImageurl);
               }

               _item.setImageurl(_tmp);
               _item.setVip(_cursor.getInt(_cursorIndexOfVip));
               _item.setViplevel(_cursor.getInt(_cursorIndexOfViplevel));
               _item.setPrettyid(_cursor.getLong(_cursorIndexOfPrettyid));
               if (_cursor.isNull(_cursorIndexOfSex)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfSex);
               }

               _item.setSex(_tmp);
               _item.setRole(_cursor.getInt(_cursorIndexOfRole));
               if (_cursor.isNull(_cursorIndexOfSign)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfSign);
               }

               _item.setSign(_tmp);
               _item.setFrom(_cursor.getInt(_cursorIndexOfFrom));
               _item.setCreatetime(_cursor.getLong(_cursorIndexOfCreatetime));
               if (_cursor.isNull(_cursorIndexOfRemark)) {
                  _tmp = _defaultRemark;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfRemark);
               }

               _item.setRemark(_tmp);
               _result.add(_item);
            }
         } finally {
            _cursor.close();
            // Frees the query acquired in getFriendsAddedByLogin, on both the success and the
            // failure path.
            this._statement.release();
         }

         return _result;
      }
   }
}
