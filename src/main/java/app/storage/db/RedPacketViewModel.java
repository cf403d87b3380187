/*
 * Runs one three-parameter UPDATE through ConversationDaoImpl's updateMsgStatusTimeQuery inside
 * one transaction. The constructor stores the type code, time and lid. call binds them, executes
 * the statement and returns Unit.INSTANCE.
 */
package app.storage.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RedPacketViewModel implements Callable {
    public final long dateTime;
    public final ConversationDaoImpl updateDao;
    public final int typeCode;
    public final String lid;

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement acquireStatement = this.updateDao.updateMsgStatusTimeQuery.acquireStatement();
        // The bind order must match the placeholders in updateMsgStatusTimeQuery's SQL: typeCode
        // is parameter 1, dateTime is 2 and lid is 3. A null lid is bound as SQL NULL.
        acquireStatement.bindLong(1, this.typeCode);
        acquireStatement.bindLong(2, this.dateTime);
        if (this.lid == null) {
            acquireStatement.bindNull(3);
        } else {
            acquireStatement.bindString(3, this.lid);
        }
        // setTransactionSuccessful is reached only if the update returns normally. If the update
        // throws, endTransaction in finally ends the transaction without marking it successful.
        this.updateDao.db.beginTransaction();
        try {
            // The changed-row count is discarded, and the call returns Unit.INSTANCE whatever
            // it was.
            acquireStatement.executeUpdateDelete();
            this.updateDao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.updateDao.db.endTransaction();
            // Runs on every path after endTransaction, passing the statement back to
            // updateMsgStatusTimeQuery.
            this.updateDao.updateMsgStatusTimeQuery.releaseStatement(acquireStatement);
        }
    }

    public RedPacketViewModel(ConversationDaoImpl conversationDaoImpl, int i, long j, String str) {
        this.updateDao = conversationDaoImpl;
        this.typeCode = i;
        this.dateTime = j;
        this.lid = str;
    }
}
