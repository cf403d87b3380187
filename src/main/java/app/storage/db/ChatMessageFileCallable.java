/*
 * Runs one prepared update for the chat message DAO. It binds an int, a long and a string to
 * positions 1 to 3 of the DAO's shared __updateStatusTimeQuery statement. It then executes the
 * statement inside a transaction and returns Unit to the coroutine caller.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageFileCallable implements Callable {
    public final String filename;
    public final int status;
    public final long time;
    public final ChatMessageDaoImpl dao;

    public ChatMessageFileCallable(ChatMessageDaoImpl chatMessageDaoImpl, int i, long j, String str) {
        this.dao = chatMessageDaoImpl;
        this.status = i;
        this.time = j;
        this.filename = str;
    }

    @Override
    public final Object call() throws Exception {
        ChatMessageDaoImpl chatMessageDaoImpl = this.dao;
        StatementHolder statementHolder = chatMessageDaoImpl.__updateStatusTimeQuery;
        SupportSQLiteStatement acquireStatement = statementHolder.acquireStatement();
        acquireStatement.bindLong(1, this.status);
        acquireStatement.bindLong(2, this.time);
        String str = this.filename;
        // A null string is bound as SQL NULL rather than handed to bindString.
        if (str == null) {
            acquireStatement.bindNull(3);
        } else {
            acquireStatement.bindString(3, str);
        }
        RoomDatabase databaseHandle = chatMessageDaoImpl.__database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back. The finally block still returns the shared statement to its
        // holder.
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
}
