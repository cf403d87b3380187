/*
 * Implements SearchHistoryDao by hand on a RoomDatabase. The constructor builds an insertion
 * adapter and a reusable delete statement, and the three methods use them. Each method wraps its
 * work in a Callable and passes it to CoroutinesRoom.execute, which resumes the continuation with
 * the result. Writes run inside beginTransaction and endTransaction, so a failure rolls back.
 * Reads bind a pooled query, copy the cursor rows into HistorySearch objects and release the
 * cursor and query in finally.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.coroutine.StatementHolder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.HistorySearch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfHistorySearch;
    /**
     * Holds the reusable delete statement; deleteSearchesByUser acquires it, binds the user id and
     * releases it on each run.
     */
    public final StatementHolder __preparedStmtOfDeleteSearchesByUser;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfHistorySearch = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0, so SQLite assigns a new id: id
                // 0 adds a new row, while id 7 replaces any stored row with id 7.
                return "INSERT OR REPLACE INTO `search_history` (`id`,`user_id`,`tag`,`time`,`reserve`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                HistorySearch entity = (HistorySearch) value;
                // id is bound even when it is 0; the nullif in the SQL turns that 0 into NULL.
                statement.bindLong(1, (long) entity.getId());
                if (entity.getUserid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserid());
                }
                if (entity.getTag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTag());
                }
                // time is a primitive long, so it is always bound as a number and never as NULL.
                statement.bindLong(4, entity.getTime());
                if (entity.getReserve() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getReserve());
                }
            }
        };
        this.__preparedStmtOfDeleteSearchesByUser = new StatementHolder(__db) {
            @Override
            public String createQuery() {
                return "Delete from search_history Where user_id = ?";
            }
        };
    }

    @Override
    public Object insertSearch(final HistorySearch search, Continuation<? super Unit> continuation) {
        // Runs as a write; if the insert throws, the transaction is left unmarked and
        // endTransaction rolls it back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SearchHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    SearchHistoryDaoImpl.this.__insertAdapterOfHistorySearch.insert(search);
                    SearchHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSearchesByUser(final String uid, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // Each call binds position 1 again before executing, so the shared statement runs
                // with this call's user id.
                SupportSQLiteStatement statement = SearchHistoryDaoImpl.this.__preparedStmtOfDeleteSearchesByUser.acquireStatement();
                String userId = uid;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                SearchHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, for example 3 for a
                    // user with three stored searches and 0 for a user with none.
                    Integer count = Integer.valueOf(statement.executeUpdateDelete());
                    SearchHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return count;
                } finally {
                    SearchHistoryDaoImpl.this.__db.endTransaction();
                    // endTransaction runs before releaseStatement, so the statement goes back to
                    // the holder only after the transaction has committed or rolled back, on
                    // failure as well.
                    SearchHistoryDaoImpl.this.__preparedStmtOfDeleteSearchesByUser.releaseStatement(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentSearches(final String uid, Continuation<? super List<HistorySearch>> continuation) {
        // The query is built and bound on the calling thread before execute, then released inside
        // the callable once the cursor has been read.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from search_history Where user_id = ? Order by time DESC limit 5", 1);
        if (uid == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, uid);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false marks this as a read that needs no write transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<HistorySearch>>() {
            public List<HistorySearch> call() throws Exception {
                Cursor cursor = DBUtil.query(SearchHistoryDaoImpl.this.__db, sqlQuery, false);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(cursor, "reserve");
                    // Sized to the cursor's row count, at most 5 because of the LIMIT; with no
                    // rows the result is an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistorySearch historySearch = new HistorySearch();
                        // id and time are read without null checks; a NULL in those columns reads
                        // as 0.
                        historySearch.setId(cursor.getInt(cursorIndexOfId));
                        historySearch.setUserid(cursor.isNull(cursorIndexOfUserId) ? null : cursor.getString(cursorIndexOfUserId));
                        historySearch.setTag(cursor.isNull(cursorIndexOfTag) ? null : cursor.getString(cursorIndexOfTag));
                        historySearch.setTime(cursor.getLong(cursorIndexOfTime));
                        historySearch.setReserve(cursor.isNull(cursorIndexOfReserve) ? null : cursor.getString(cursorIndexOfReserve));
                        arrayList.add(historySearch);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }
}
