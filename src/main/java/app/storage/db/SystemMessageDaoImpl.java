/*
 * Implements SystemMessageDao against a RoomDatabase, reading and updating SystemMessage rows by
 * lid and by the fixed type code 60. Each read method acquires a RoomSQLiteQuery, binds the lid
 * and the type code, and hands the query to a Callable that maps the rows and releases the query.
 * CoroutinesRoom.execute runs that Callable for the caller's coroutine. Writes go through the
 * insert adapter and the two statement holders. These are built once in the constructor, shared by
 * every call, and reached by the helper Callables through the public fields.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SystemMessageDaoImpl implements SystemMessageDao {

    public final RoomDatabase database;
    public final SystemMessageInsertAdapter insertAdapter;
    public final MarkOtherTypeReadStatement markOtherTypeReadAdapter;
    public final MarkTypeReadStatement markTypeReadAdapter;

    /**
     * All adapters are built on the same database, so their statements and the transactions opened
     * on this.database act on one connection pool.
     */
    public SystemMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SystemMessageInsertAdapter(database);
        this.markOtherTypeReadAdapter = new MarkOtherTypeReadStatement(database);
        this.markTypeReadAdapter = new MarkTypeReadStatement(database);
    }

    @Override
    public final Object getUnreadMessagesByType(
            final String str,
            Continuation continuation) {
        // The second argument, 2, is the number of ? placeholders. Bind indexes below start at 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from SystemMessage Where is_read = 0 and lid = ? and type_code = ?", 2);
        // A null lid is bound as SQL NULL. Because lid = NULL is never true in SQL, the query then
        // returns no rows.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, 60);
        // The false flag runs the read outside a transaction. The new CancellationSignal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UnreadSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object getMessagesPage(
            final String str,
            final int start,
            final int limitNum,
            Continuation continuation) {
        // In SQLite, limit ?,? means offset then count. For example, start 20 with limitNum 10
        // skips the 20 newest rows by date_time and returns the next 10.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from SystemMessage Where lid = ? and type_code != ? Order by date_time DESC limit ?,?", 4);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, 60);
        acquire.bindLong(3, start);
        // A negative limitNum removes the limit in SQLite, so every row after the offset is
        // returned.
        acquire.bindLong(4, limitNum);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PagedSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object getUnreadMessagesExcludingType(
            final String str,
            Continuation continuation) {
        // This is the same lid filter as getUnreadMessagesByType, but with type_code != ?, so it
        // returns unread rows of every type except 60.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from SystemMessage Where is_read = 0 and lid = ? and type_code != ?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, 60);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UnreadOtherTypeSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object insertSystemMessage(final SystemMessage message, Continuation<? super Long> continuation) {
        // The true flag tells CoroutinesRoom that the callable writes inside a transaction, which
        // the callable opens itself with begin and end below.
        return CoroutinesRoom.execute(SystemMessageDaoImpl.this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The return after setTransactionSuccessful is reached only if the insert did not
                // throw. endTransaction in finally runs either way.
                SystemMessageDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter's SQL is INSERT OR REPLACE, so a row that clashes on a key is
                    // replaced rather than causing an error. The id of the written row is
                    // returned.
                    long insertAndReturnId = SystemMessageDaoImpl.this.insertAdapter.insertAndReturnId(message);
                    SystemMessageDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    SystemMessageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object markReadExcludingType(final String lid, Continuation continuation) {
        // The excluded type code 60 is fixed inside MarkReadByLidCallable. The call resolves with
        // the number of rows it changed.
        return CoroutinesRoom.execute(this.database, true, new MarkReadByLidCallable(this, lid), continuation);
    }

    @Override
    public final Object markReadByType(final String lid, Continuation continuation) {
        // The write runs in UpdateStatusCallable, with this DAO and the lid as its only inputs.
        return CoroutinesRoom.execute(this.database, true, new UpdateStatusCallable(this, lid), continuation);
    }
}
