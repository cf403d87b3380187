/*
 * Reads and writes user rows through Room's coroutine bridge. getUserInfo binds the id and runs a
 * callable that maps at most the first matching row into a UserInfo, or null if there is none.
 * insertUserInfo wraps the insertion adapter's insert in an explicit transaction and returns Unit.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.UserInfo;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class UserInfoDaoImpl implements UserInfoDao {
   public final RoomDatabase database;
   public final UserInfoInsertionAdapter insertionAdapter;

   public UserInfoDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new UserInfoInsertionAdapter(database);
   }

   @Override
   public Object getUserInfo(String userId, Continuation<? super UserInfo> continuation) {
	   // The upper-case names here match the lower-case user_info columns used by the insertion
	   // adapter, because SQLite identifiers are case-insensitive.
	   RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USER_INFO WHERE USER_ID = ?", 1);
	  if (userId == null) {
         // A NULL bound into "USER_ID = ?" matches no row, so a null userId leads to a null
         // result.
         _statement.bindNull(1);
	  }
		else {
			  _statement.bindString(1, userId);
		}

	  // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
	  CancellationSignal cancellation = new CancellationSignal();
	  	Callable callable = new Callable  () {
			@Override
			public final Object call() throws Exception  {
				UserInfo _result = null;
				Cursor _cursor = DBUtil.query(database, _statement, false);
				try {
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,"user_id");
					final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor,"head_url");
					final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor,"nickname");
					final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor,"time");
					final int _cursorIndexOfLocalTime=CursorUtil.getColumnIndexOrThrow(_cursor,"localtime");
					final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor,"level");
					final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor,"vip");
					final int _cursorIndexOfVipLevel=CursorUtil.getColumnIndexOrThrow(_cursor,"vip_level");
					final int _cursorIndexOfSex=CursorUtil.getColumnIndexOrThrow(_cursor,"sex");
					// The mixed-case name "pretty_Id" is the exact column name the insertion
					// adapter writes to.
					final int _cursorIndexOfPrettyId= CursorUtil.getColumnIndexOrThrow(_cursor,"pretty_Id");
					final int _cursorIndexOfRole=CursorUtil.getColumnIndexOrThrow(_cursor,"role");
					// only the first matching row is read; no row yields null
					if (_cursor.moveToFirst()) {
					  // Only head_url, nickname and sex are null-checked. The other columns are
					  // read as numbers directly.
					  final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
					  final String _tmpHeadUrl = _cursor.isNull(_cursorIndexOfHeadUrl) ? null : _cursor.getString(_cursorIndexOfHeadUrl);
					  final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
					  final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
					  final long _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
					  final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
					  final int _tmpVip = _cursor.getInt(_cursorIndexOfVip);
					  final int _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
					  final String _tmpSex;
					  if (_cursor.isNull(_cursorIndexOfSex)) {
						 _tmpSex = null;
					  } else {
						 _tmpSex = _cursor.getString(_cursorIndexOfSex);
					  }
					  final long _tmpPrettyId = _cursor.getLong(_cursorIndexOfPrettyId);
					  final int _tmpRole = _cursor.getInt(_cursorIndexOfRole);
					  _result = new UserInfo(_tmpUserId,_tmpHeadUrl,_tmpNickname,_tmpTime,_tmpLocalTime,_tmpLevel,_tmpVip,_tmpVipLevel,_tmpSex,_tmpPrettyId,_tmpRole);
				   } else {
					   _result = null;
				   }
				   return _result;
				}
				finally {
					 _cursor.close();
					 // The statement is released after a single call, so this callable cannot be
					 // run a second time.
					 _statement.release();
				 }
			}
		 };
		 // false means the read runs outside a transaction.
		 return CoroutinesRoom.execute(database, false, cancellation, callable, continuation);
   }

   @Override
   public Object insertUserInfo(UserInfo userInfo, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(
              database, true,
              () -> {
                  database.beginTransaction();
                  try {
                     // INSERT OR REPLACE replaces an existing row on a key conflict. The
                     // transaction commits only if this insert returns normally.
                     insertionAdapter.insert(userInfo);
                     database.setTransactionSuccessful();
                     return Unit.INSTANCE;
                  } finally {
                     database.endTransaction();
                  }
              },
              continuation
      );
   }
}
