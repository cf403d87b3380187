/*
 * Implements TeamMessageDao for the NorriraTeam table on Room. The constructor builds one insert
 * adapter and two reusable statements, all on the same database handle. Each DAO method passes a
 * Callable to CoroutinesRoom.execute, which suspends the caller until the Callable's result is
 * ready. Writes bind the lid or the entity and run inside a transaction. Reads fill a pooled
 * RoomSQLiteQuery and map cursor rows to NorriraTeam objects, and paged reads are mapped by
 * TeamMessageQueryCallable.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.coroutine.StatementHolder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.NorriraTeam;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * NorriraTeamDao over RoomDatabase. Writes go through CoroutinesRoom.execute inside a
 * transaction. Reads go through executeCancellable, each with a new CancellationSignal.
 */
public final class NorriraTeamDaoImpl implements TeamMessageDao {
    /**
     * Every adapter and statement below is tied to this handle, and each write opens its
     * transaction on it.
     */
    public final RoomDatabase __db;
    public final NorriraTeamInsertAdapter __insertAdapterOfNorriraTeam;
    public final NorriraTeamDeleteStatement deleteStatement;
    public final NorriraTeamMarkReadStatement markReadStatement;

    /**
     * The holders are built once here and reused by every call, so the same compiled SQL serves
     * repeated deletes, mark-reads and inserts.
     */
    public NorriraTeamDaoImpl(RoomDatabase databaseHandle) {
        this.__db = databaseHandle;
        this.__insertAdapterOfNorriraTeam = new NorriraTeamInsertAdapter(databaseHandle);
        this.markReadStatement = new NorriraTeamMarkReadStatement(databaseHandle);
        this.deleteStatement = new NorriraTeamDeleteStatement(databaseHandle);
    }

    /**
     * Returns how many NorriraTeam rows were deleted for the lid; 0 if none matched.
     */
    @Override
    public final Object deleteByLid(final String str, Continuation<? super Integer> continuation) {
        // The true argument tells CoroutinesRoom that the Callable performs a write inside a
        // transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                StatementHolder statementHolder = NorriraTeamDaoImpl.this.deleteStatement;
                SupportSQLiteStatement acquireStatement = statementHolder.acquireStatement();
                String str2 = str;
                // A null lid binds SQL NULL. Because "lid = NULL" is never true in SQL, nothing is
                // deleted and 0 is returned.
                if (str2 == null) {
                    acquireStatement.bindNull(1);
                } else {
                    acquireStatement.bindString(1, str2);
                }
                RoomDatabase databaseHandle = NorriraTeamDaoImpl.this.__db;
                databaseHandle.beginTransaction();
                Integer executeUpdateDelete;
                try {
                    // executeUpdateDelete gives the number of rows removed. For example, three
                    // stored rows with that lid return 3.
                    executeUpdateDelete = acquireStatement.executeUpdateDelete();
                    databaseHandle.setTransactionSuccessful();
                } finally {
                    databaseHandle.endTransaction();
                    // The statement goes back to its holder only after the transaction ends,
                    // whether or not the delete succeeded.
                    statementHolder.releaseStatement(acquireStatement);
                }
                return executeUpdateDelete;
            }
        }, continuation);
    }

    @Override
    public final Object getPagedByLid(int offset, int limit, String str, Continuation continuation) {
        // In "limit ?,?" the first value is the offset and the second the count. For example,
        // offset 40 and limit 20 returns the 41st to 60th rows for the lid, newest date_time
        // first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from NorriraTeam Where lid = ? Order by date_time DESC limit ?,?", 3);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        query.bindLong(2, offset);
        query.bindLong(3, limit);
        // A fresh signal per call means that cancelling this coroutine cancels only this query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Row mapping for pages is done by TeamMessageQueryCallable rather than by the inline
        // mapper used in getUnreadByLid.
        TeamMessageQueryCallable pageCallable = new TeamMessageQueryCallable(this, query);
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, pageCallable, continuation);
    }

    @Override
    public final Object getUnreadByLid(final String str, Continuation<? super List<NorriraTeam>> continuation) {
        // Only rows with is_read 0 are returned. markReadByLid sets those same rows to 1, so after
        // it runs this query returns an empty list for the lid.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from NorriraTeam Where is_read = 0 and lid = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<NorriraTeam>>() {
            @Override
            public List<NorriraTeam> call() throws Exception {
                String string;
                String string2;
                String string3;
                Cursor androidCursor = DBUtil.query(NorriraTeamDaoImpl.this.__db, query, false);
                ArrayList<NorriraTeam> arrayList;
                try {
                    int midxIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "midx");
                    int lidIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "lid");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "content");
                    int localTimeIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "local_time");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "date_time");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "is_read");
                    int typeCodeIndex = CursorUtil.getColumnIndexOrThrow(androidCursor, "type_code");
                    // The list is presized to the cursor's row count. No matches give an empty
                    // list, never null.
                    arrayList = new ArrayList<>(androidCursor.getCount());
                    while (androidCursor.moveToNext()) {
                        // Each row gets a new NorriraTeam filled through setters. Text columns are
                        // null-checked, while numeric columns are read directly.
                        NorriraTeam norriraTeam = new NorriraTeam();
                        if (androidCursor.isNull(midxIndex)) {
                            string = null;
                        } else {
                            string = androidCursor.getString(midxIndex);
                        }
                        norriraTeam.setMid(string);
                        if (androidCursor.isNull(lidIndex)) {
                            string2 = null;
                        } else {
                            string2 = androidCursor.getString(lidIndex);
                        }
                        norriraTeam.setLid(string2);
                        if (androidCursor.isNull(contentIndex)) {
                            string3 = null;
                        } else {
                            string3 = androidCursor.getString(contentIndex);
                        }
                        norriraTeam.setContent(string3);
                        norriraTeam.setLocalTime(androidCursor.getLong(localTimeIndex));
                        norriraTeam.setDTime(androidCursor.getLong(dateTimeIndex));
                        // is_read is stored as an integer, and any non-zero value reads back as
                        // true, matching the 1 or 0 written by NorriraTeamInsertAdapter.
                        norriraTeam.setRead(androidCursor.getInt(isReadIndex) != 0);
                        norriraTeam.setTypeCode(androidCursor.getInt(typeCodeIndex));
                        arrayList.add(norriraTeam);
                    }
                } finally {
                    // Runs even when mapping throws: the cursor is closed and the query returned
                    // to Room's pool, so the query cannot be reused after this call.
                    androidCursor.close();
                    query.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override
    public final Object insert(final NorriraTeam norriraTeam, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase databaseHandle = NorriraTeamDaoImpl.this.__db;
                databaseHandle.beginTransaction();
                try {
                    NorriraTeamInsertAdapter norriraTeamInsertAdapter = NorriraTeamDaoImpl.this.__insertAdapterOfNorriraTeam;
                    // insertAndReturnId returns the SQLite rowid of the written row. Under INSERT
                    // OR REPLACE, a conflicting row is deleted first and the new row still gets a
                    // rowid.
                    long rowId = norriraTeamInsertAdapter.insertAndReturnId(norriraTeam);
                    databaseHandle.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    // Without setTransactionSuccessful, which is skipped if the insert throws,
                    // endTransaction rolls the insert back.
                    databaseHandle.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object markReadByLid(final String str, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                StatementHolder statementHolder = NorriraTeamDaoImpl.this.markReadStatement;
                // The statement matches only rows with is_read = 0, so the count counts rows newly
                // marked. For example, 5 unread rows return 5, and a second call for the same lid
                // returns 0.
                SupportSQLiteStatement acquireStatement = statementHolder.acquireStatement();
                String str2 = str;
                if (str2 == null) {
                    acquireStatement.bindNull(1);
                } else {
                    acquireStatement.bindString(1, str2);
                }
                RoomDatabase databaseHandle = NorriraTeamDaoImpl.this.__db;
                databaseHandle.beginTransaction();
                Integer executeUpdateDelete;
                try {
                    // If the update throws, setTransactionSuccessful is skipped and the change is
                    // rolled back in the finally block before the statement is released.
                    executeUpdateDelete = acquireStatement.executeUpdateDelete();
                    databaseHandle.setTransactionSuccessful();
                } finally {
                    databaseHandle.endTransaction();
                    statementHolder.releaseStatement(acquireStatement);
                }
                return executeUpdateDelete;
            }
        }, continuation);
    }
}
