/*
 * Stores RoomJoinHistory rows and looks them up by their repeat column. insert runs an insertion
 * adapter inside a write transaction. getByRepeat binds one argument to a pooled query, reads at
 * most the first row and turns it back into an entity. Both pass their work to
 * CoroutinesRoom.execute, which runs the callable off the caller's thread and resumes the given
 * continuation with its result.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.RoomJoinHistory;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class RoomJoinHistoryDaoImpl implements RoomJoinHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfRoomJoinHistory;

    public RoomJoinHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRoomJoinHistory = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a unique or primary key overwrite the
                // stored one instead of failing; bind fills the three placeholders in column
                // order.
                return "INSERT OR REPLACE INTO `RoomJoinHistory` (`repeat`,`barid`,`uid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Each nullable string is bound as SQL NULL instead of being passed to bindString,
                // which keeps positions 1 to 3 lined up with repeat, barid and uid.
                RoomJoinHistory entity = (RoomJoinHistory) value;
                if (entity.getRepeat() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRepeat());
                }
                if (entity.getBarid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBarid());
                }
                if (entity.uid == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.uid);
                }
            }
        };
    }

    @Override
    public Object insert(final RoomJoinHistory roomJoinHistory, Continuation<? super Unit> continuation) {
        // true runs the callable as a write on Room's transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the row back before the exception reaches the continuation.
                RoomJoinHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    RoomJoinHistoryDaoImpl.this.__insertAdapterOfRoomJoinHistory.insert(roomJoinHistory);
                    RoomJoinHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RoomJoinHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByRepeat(String repeat, Continuation<? super RoomJoinHistory> continuation) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from RoomJoinHistory Where repeat = ?", 1);
        // A null repeat binds NULL, and repeat = NULL is never true in SQL, so the lookup then
        // returns null.
        if (repeat == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, repeat);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<RoomJoinHistory>() {
            public RoomJoinHistory call() throws Exception {
                RoomJoinHistory roomJoinHistory;
                Cursor cursor = DBUtil.query(RoomJoinHistoryDaoImpl.this.__db, sqlQuery, false);
                try {
                    int cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                    int cursorIndexOfBarid = CursorUtil.getColumnIndexOrThrow(cursor, "barid");
                    int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    // Only the first row is turned into an entity; further rows with the same
                    // repeat are ignored, and an empty cursor gives null.
                    if (cursor.moveToFirst()) {
                        roomJoinHistory = new RoomJoinHistory();
                        roomJoinHistory.setRepeat(cursor.isNull(cursorIndexOfRepeat) ? null : cursor.getString(cursorIndexOfRepeat));
                        roomJoinHistory.setBarid(cursor.isNull(cursorIndexOfBarid) ? null : cursor.getString(cursorIndexOfBarid));
                        roomJoinHistory.uid = cursor.isNull(cursorIndexOfUid) ? null : cursor.getString(cursorIndexOfUid);
                    } else {
                        roomJoinHistory = null;
                    }
                    return roomJoinHistory;
                } finally {
                    // The cursor is closed and the query goes back to the pool even when a column
                    // lookup throws; sqlQuery must not be used after release.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }
}
