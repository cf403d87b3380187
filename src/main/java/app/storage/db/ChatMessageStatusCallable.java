/*
 * Executes the shared updateStatusQuery statement of BillingOrderDaoImpl once. Position 1 gets the
 * fixed status 1 and position 2 gets the given key, or SQL NULL if the key is null. The work runs
 * inside a transaction, and the callable returns Unit to the coroutine layer.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageStatusCallable implements Callable {
    public final String key;
    public final int status;
    public final BillingOrderDaoImpl dao;

    @Override
    public final Object call() throws Exception {
        BillingOrderDaoImpl billingOrderDaoImpl = this.dao;
        StatementHolder statementHolder = billingOrderDaoImpl.updateStatusQuery;
        SupportSQLiteStatement acquireStatement = statementHolder.acquireStatement();
        acquireStatement.bindLong(1, this.status);
        String str = this.key;
        if (str == null) {
            acquireStatement.bindNull(2);
        } else {
            acquireStatement.bindString(2, str);
        }
        RoomDatabase databaseHandle = billingOrderDaoImpl.database;
        // If executeUpdateDelete throws, setTransactionSuccessful never runs, so endTransaction
        // rolls the update back. The finally block still hands the statement back to
        // updateStatusQuery for the next caller.
        databaseHandle.beginTransaction();
        try {
            acquireStatement.executeUpdateDelete();
            databaseHandle.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle.endTransaction();
            statementHolder.releaseStatement(acquireStatement);
        }
    }

    public ChatMessageStatusCallable(BillingOrderDaoImpl billingOrderDaoImpl, String str) {
        this.dao = billingOrderDaoImpl;
        // the status written by this update is always 1
        this.status = 1;
        this.key = str;
    }
}
