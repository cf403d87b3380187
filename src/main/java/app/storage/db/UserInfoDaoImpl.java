package app.storage.db;

import app.coroutine.CoroutineDbUtil;
import app.coroutine.DatabaseHandle;
import app.coroutine.SqlQuery;

import app.dbutil.ColumnIndexUtil;
import app.dbutil.QueryUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.UserInfo;

import java.util.concurrent.Callable;

import app.suspend.Continuation;

import app.util2.Unit;

/**
 * Reads and writes user_info rows; the insertion adapter is built once and shares this DAO's
 * database handle.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
   public final DatabaseHandle database;
   public final UserInfoInsertionAdapter insertionAdapter;

   public UserInfoDaoImpl(DatabaseHandle database) {
      super();
      this.database = database;
      this.insertionAdapter = new UserInfoInsertionAdapter(database);
   }

   @Override
   public Object getUserInfo(String userId, Continuation<? super UserInfo> continuation) {
	   // SQLite identifiers are case-insensitive, so USER_INFO and USER_ID name the same table and
	   // column the insert adapter writes as user_info and user_id. A null userId compares against
	   // NULL and yields null.
	   SqlQuery _statement = SqlQuery.acquire(1,"SELECT * FROM USER_INFO WHERE USER_ID = ?");
	  if (userId == null) {
         _statement.bindNull(1);
	  }
		else {
			  _statement.bindString(1, userId);
		}

	  CancellationSignal cancellation = new CancellationSignal();
	  	Callable callable = new Callable  () {
			@Override
			public final Object call() throws Exception  {
				UserInfo _result = null;
				Cursor _cursor = QueryUtil.query(database, _statement, false);
				try {
					final int _cursorIndexOfUserId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"user_id");
					final int _cursorIndexOfHeadUrl = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"head_url");
					final int _cursorIndexOfNickname = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"nickname");
					final int _cursorIndexOfTime = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"time");
					final int _cursorIndexOfLocalTime=ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"localtime");
					final int _cursorIndexOfLevel = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"level");
					final int _cursorIndexOfVip = ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"vip");
					final int _cursorIndexOfVipLevel=ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"vip_level");
					final int _cursorIndexOfSex=ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"sex");
					final int _cursorIndexOfPrettyId= ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"pretty_Id");
					final int _cursorIndexOfRole=ColumnIndexUtil.getColumnIndexOrThrow(_cursor,"role");
					// only the first matching row is read; no row yields null
					if (_cursor.moveToFirst()) {
					  // Numeric columns are read without a null check; a NULL stored in one
					  // becomes 0.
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
					 // Cursor and query are freed after the read, also when mapping throws; the
					 // query is single use.
					 _cursor.close();
					 _statement.release();
				 }
			}
		 };
		 return CoroutineDbUtil.executeQuery(database, false, cancellation, callable, continuation);
   }

   @Override
   public Object insertUserInfo(UserInfo userInfo, Continuation<? super Unit> continuation) {
      return CoroutineDbUtil.execute(
              database,
              () -> {
                  // The insert is committed only if it returns normally; otherwise endTransaction
                  // rolls it back. A row clashing on a key is replaced, not rejected.
                  database.beginTransaction();
                  try {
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
