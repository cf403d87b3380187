/*
 * Runs the DAO's markTypeReadAdapter statement inside a transaction, with userId as the first
 * argument and the fixed value 60 as the second. It returns the affected row count reported by
 * executeUpdateDelete, and it always hands the statement back to its holder after the transaction
 * ends.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable {
   public final SystemMessageDaoImpl dao;
   public final String userId;
   public final int timeout;

   public UpdateStatusCallable(SystemMessageDaoImpl dao, String userId) {
      this.dao = dao;
      this.userId = userId;
      // The value is the same 60 for every instance, because the constructor does not accept it as
      // a parameter.
      this.timeout = 60;
   }

   @Override
   public final Object call() throws Exception  {
	  StatementHolder holder = dao.markTypeReadAdapter;
      SupportSQLiteStatement statement = holder.acquire();

      if (userId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, userId);
      }

      statement.bindLong(2, timeout);
      Integer result;
      RoomDatabase database = dao.database;
	  database.beginTransaction();
	try {
		 result = statement.executeUpdateDelete();
		 database.setTransactionSuccessful();
      } finally {
		 database.endTransaction();
		 holder.release(statement);
	  }
      // This line is reached only when no exception was thrown, so result is always assigned by
      // then.
      return result;
   }
}
