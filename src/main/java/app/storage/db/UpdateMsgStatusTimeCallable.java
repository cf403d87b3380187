/*
 * Runs one prepared update of a message's status and time as a Callable that returns Unit. It
 * takes the statement from the DAO's holder and gives it back when done.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written from its caller, ConversationDaoImpl.updateMessageStatusWithTime: runs the DAO's
 * UpdateMsgStatusTimeQuery with status at position 1, time at 2 and mid at 3, inside a transaction.
 */
public final class UpdateMsgStatusTimeCallable implements Callable {
   public final ConversationDaoImpl dao;
   public final int status;
   public final long time;
   public final String mid;

   public UpdateMsgStatusTimeCallable(ConversationDaoImpl dao, int status, long time, String mid) {
      this.dao = dao;
      this.status = status;
      this.time = time;
      this.mid = mid;
   }

   @Override
   public final Object call() throws Exception {
      StatementHolder holder = dao.updateMsgStatusTimeQuery;
      // The acquired statement must go back through release, which the finally block does on every
      // path.
      SupportSQLiteStatement statement = holder.acquire();
      statement.bindLong(1, status);
      statement.bindLong(2, time);
      // bindString takes no null, so a null mid is bound as SQL NULL.
      if (mid == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, mid);
      }
      RoomDatabase database = dao.db;
      // An exception from the update skips setTransactionSuccessful, so endTransaction rolls the
      // update back and the exception reaches the caller.
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         database.endTransaction();
         holder.release(statement);
      }
   }
}
