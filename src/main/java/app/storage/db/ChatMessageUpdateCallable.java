/*
 * Runs the shared __updateMsgStatusQuery statement of ChatMessageDaoImpl once. The given int goes
 * to position 1 and the given string to position 2, and the update runs inside a transaction. The
 * callable returns Unit so the coroutine caller simply resumes.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageUpdateCallable implements Callable {
    public final String key;
    public final int status;
    public final ChatMessageDaoImpl dao;

    @Override
    public final Object call() throws Exception {
        ChatMessageDaoImpl chatMessageDaoImpl = this.dao;
        StatementHolder statementHolder = chatMessageDaoImpl.__updateMsgStatusQuery;
        SupportSQLiteStatement acquireStatement = statementHolder.acquireStatement();
        acquireStatement.bindLong(1, this.status);
        String str = this.key;
        // A null key binds SQL NULL instead of being passed to bindString.
        if (str == null) {
            acquireStatement.bindNull(2);
        } else {
            acquireStatement.bindString(2, str);
        }
        RoomDatabase databaseHandle = chatMessageDaoImpl.__database;
        // A failure before setTransactionSuccessful makes endTransaction roll back. Either way the
        // finally block ends the transaction first, then returns the statement to its holder so
        // later callers can acquire it.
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

    public ChatMessageUpdateCallable(ChatMessageDaoImpl chatMessageDaoImpl, int i, String str) {
        this.dao = chatMessageDaoImpl;
        this.status = i;
        this.key = str;
    }
}
