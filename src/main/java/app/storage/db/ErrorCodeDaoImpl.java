/*
 * Gives suspending access to the error_code table through Room's coroutine helper. Inserts are run
 * as transactions. The count and the lookup by code and scope are non-transactional reads, each
 * with its own cancellation signal. Each method builds a Callable and passes it with the caller's
 * Continuation to CoroutinesRoom.execute, which resumes that Continuation with the result.
 */
package app.storage.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.ErrorCode;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each query method acquires its own RoomSQLiteQuery and releases it when its read finishes, so the
 * returned work runs once.
 */
public final class ErrorCodeDaoImpl implements ErrorCodeDao {
    public final RoomDatabase database;
    /**
     * Built in the constructor over the same database handle that the query methods use.
     */
    public final ErrorCodeInsertionAdapter insertionAdapter;

    public ErrorCodeDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new ErrorCodeInsertionAdapter(db);
    }

    @Override
    public final Object insertErrorCodes(final ArrayList errorCode, Continuation continuation) {
        // Passing true asks CoroutinesRoom to wrap the insert work in a database transaction.
        return CoroutinesRoom.execute(this.database, true, new ErrorCodeInsertCallable(this, errorCode), continuation);
    }

    @Override
    public final Object countErrorCodes(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM error_code", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Integer numValueOf = null;
                    // The result is null only when no first row exists or its value is NULL.
                    // COUNT() returns one row even for an empty table, so an empty table gives 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        numValueOf = Integer.valueOf(cursor.getInt(0));
                    }
                    return numValueOf;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getErrorCode(final int scope, final String code, Continuation<? super ErrorCode> taskLoaderContinuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_code WHERE code = ? AND scope = ?", 2);
        // A null code is bound as SQL NULL, and "code = NULL" is never true, so a null code
        // matches no row.
        if (code == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, code);
        }
        // The parameters arrive as (scope, code), but the placeholders run code first and scope
        // second, so scope is bound at index 2.
        query.bindLong(2, (long) scope);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ErrorCodeQueryCallable(this, query), taskLoaderContinuation);
    }
}
