/*
 * Runs the DAO's shared updateMsgStatusQuery statement with status bound as the first argument and
 * userId as the second. The statement is executed inside a transaction and the method returns
 * Unit. The statement is acquired from the holder and handed back in the finally block, only after
 * the transaction has ended.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateRowCallable implements Callable {
   public final ConversationDaoImpl dao;
   public final int status;
   public final String userId;

   public UpdateRowCallable(ConversationDaoImpl dao, int status, String userId) {
      this.dao = dao;
      this.status = status;
      this.userId = userId;
   }

   @Override
   public final Object call() throws Exception  {
	  StatementHolder holder = dao.updateMsgStatusQuery;
      SupportSQLiteStatement statement = holder.acquire();
      // The int status is widened to a long for binding.
      statement.bindLong(1, status);

      if (userId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, userId);
      }

      RoomDatabase database = dao.db;
      database.beginTransaction();
	 try {
		  statement.executeUpdateDelete();
		  database.setTransactionSuccessful();
		  return Unit.INSTANCE;
	 }
      finally {
          // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
          // rolls back. The statement is released afterwards whether or not the update succeeded.
          database.endTransaction();
          holder.release(statement);
      }
   }
}
