/*
 * Implements the Conversation data-access operations on a Room database. Each operation goes
 * through CoroutinesRoom.execute, so suspending callers get the result through the Continuation
 * they pass in. Writes use either an entity adapter (insert, update, delete by mid) or a
 * single-statement query holder whose placeholders are bound here. Each write is wrapped in begin,
 * setTransactionSuccessful and end, so an exception rolls it back. Reads build a RoomSQLiteQuery,
 * copy each cursor row column by column into a Conversation, and release the query in a finally
 * block. getConversationsWithDetails also collects each row's from_id and fetches matching
 * FriendsList rows through loadFriends, pairing each conversation with its friend or null.
 */
package app.storage.db;

import androidx.collection.LongSparseArray;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.Conversation;
import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.relation.ConversationWithFriend;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ConversationDaoImpl implements ConversationDao {
    /**
     * The adapters and query holders below are each built once in the constructor from the same
     * database and reused by every call. The methods in this class pair each acquire with a
     * release in a finally block.
     */
    public final InsertConversationAdapter insertAdapter;

    public final DeleteConversationAdapter deleteAdapter;

    public final UpdateConversationAdapter updateAdapter;

    public final UpdateConversationAbortAdapter updateAbortAdapter;

    /**
     * These are query holders for single-statement writes. Their SQL comes from each holder's
     * createSql, and the placeholders are bound either by the methods here or by the callables
     * that receive this DAO.
     */
    public final ClearUnreadQuery clearUnreadQuery;

    public final UpdateMsgStatusQuery.ConversationTable updateMsgStatusQuery;

    public final UpdateMsgStatusTimeQuery updateMsgStatusTimeQuery;

    public final MarkReadQuery.ConversationTable markReadQuery;

    public final DeleteByLoginQuery.ConversationTable deleteByLoginQuery;

    /**
     * The database that every adapter, query and transaction in this DAO runs against.
     */
    public final RoomDatabase db;

    /**
     * Each adapter and query holder is tied to the given database here and kept for the life of
     * the DAO.
     */
    public ConversationDaoImpl(RoomDatabase database) {
        this.db = database;
        insertAdapter = new InsertConversationAdapter(database);
        deleteAdapter = new DeleteConversationAdapter(database);
        updateAdapter = new UpdateConversationAdapter(database);
        updateAbortAdapter = new UpdateConversationAbortAdapter(database);
        new AtomicBoolean(false);
        deleteByLoginQuery = new DeleteByLoginQuery.ConversationTable(database);
        updateMsgStatusQuery = new UpdateMsgStatusQuery.ConversationTable(database);
        updateMsgStatusTimeQuery = new UpdateMsgStatusTimeQuery(database);
        markReadQuery = new MarkReadQuery.ConversationTable(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        clearUnreadQuery = new ClearUnreadQuery(database);
    }

    /**
     * Runs on Room's transaction path (the true flag) and returns the rowid of the inserted row.
     * Because the SQL is INSERT OR REPLACE, a conflicting existing row is deleted first and the
     * returned rowid belongs to the new row.
     */
    @Override
    public Object insertConversation(final Conversation conversation,
            Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    long _result = insertAdapter.insertAndReturnId(conversation);
                    // Marking success before endTransaction is what commits the insert. If
                    // insertAndReturnId throws, endTransaction rolls the insert back.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates one row matched by mid through the OR ABORT adapter, so a constraint conflict throws
     * and the surrounding transaction is rolled back.
     */
    @Override
    public Object updateConversation(final Conversation conversation,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    SupportSQLiteStatement statement = updateAbortAdapter.acquire();
                    try {
                        updateAbortAdapter.bind(statement, conversation);
                        // The affected-row count is ignored, so a mid with no matching row
                        // completes without error.
                        statement.executeUpdateDelete();
                    } finally {
                        // This inner finally returns the statement to the adapter even when
                        // binding or executing throws, and it does so before the outer finally
                        // ends the transaction.
                        updateAbortAdapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Applies the OR REPLACE adapter to each entity in the list inside one transaction, so either
     * all the updates commit or none do. An empty list commits an empty transaction.
     */
    @Override
    public Object updateConversations(final List<Conversation> list,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    updateAdapter.handleMultiple(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes by mid using the same acquire, bind, execute and release pattern as
     * updateConversation. A mid with no row deletes nothing and still succeeds.
     */
    @Override
    public Object deleteConversation(final Conversation conversation,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    SupportSQLiteStatement statement = deleteAdapter.acquire();
                    try {
                        deleteAdapter.bind(statement, conversation);
                        statement.executeUpdateDelete();
                    } finally {
                        deleteAdapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets unread_num to 0 for the conversations with this from_id under this login_id. fromId is
     * bound to placeholder 1 and loginId to placeholder 2, in the order they appear in the SQL.
     */
    @Override
    public Object clearUnreadCount(final long fromId, final long loginId,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction begins. Once the
                // transaction has started, the finally releases the statement after
                // endTransaction, whether the update succeeds or throws.
                SupportSQLiteStatement acquire = clearUnreadQuery.acquireStatement();
                acquire.bindLong(1, fromId);
                acquire.bindLong(2, loginId);
                db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    clearUnreadQuery.releaseStatement(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Hands status, time and mid, together with this DAO, to UpdateMsgStatusTimeCallable, which
     * Room runs on its transaction path.
     */
    @Override
    public Object updateMessageStatusWithTime(long time, String mid, int status,
            Continuation continuation) {
        UpdateMsgStatusTimeCallable callable = new UpdateMsgStatusTimeCallable(this, status, time, mid);
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /**
     * Hands status and mid, together with this DAO, to UpdateRowCallable, which Room runs on its
     * transaction path.
     */
    @Override
    public Object updateMessageStatus(int status, String mid,
            Continuation continuation) {
        UpdateRowCallable callable = new UpdateRowCallable(this, status, mid);
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /**
     * Binds loginId to placeholder 1 and message to placeholder 2 of the mark-read query, turning
     * either null into SQL NULL. It then executes the statement in a transaction and releases it
     * after endTransaction.
     */
    @Override
    public Object markAsRead(final String loginId, final String message,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = markReadQuery.acquireStatement();
                String login = loginId;
                if (login == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, login);
                }
                String text = message;
                if (text == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, text);
                }
                db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    markReadQuery.releaseStatement(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Binds loginId to the first placeholder of the delete-by-login query and runs it in a
     * transaction. The statement is released after endTransaction whether or not the delete
     * throws.
     */
    @Override
    public Object deleteConversationsByUser(final long loginId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = deleteByLoginQuery.acquireStatement();
                acquire.bindLong(1, loginId);
                db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteByLoginQuery.releaseStatement(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Read-only lookup of the row matching both ids. The false flag means no transaction, and the
     * CancellationSignal handed to Room lets the read be cancelled.
     */
    @Override
    public Object getConversation(final long fromId, final long loginId,
            Continuation<? super Conversation> continuation) {
        // The query is acquired and bound on the caller's thread before execution, and the
        // callable's finally releases it, so each query object serves exactly one call.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from Conversation Where from_id =? and login_id =?", 2);
        sqlQuery.bindLong(1, fromId);
        sqlQuery.bindLong(2, loginId);
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new Callable<Conversation>() {
            @Override
            public Conversation call() throws Exception {
                Conversation _result;
                Cursor query = DBUtil.query(db, sqlQuery, false);
                try {
                    // Column positions are resolved by name, so the mapping still works if the
                    // columns returned by Select * are reordered. A missing column throws instead
                    // of being read at a wrong position.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "from_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "login_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "head");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "unread_num");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_top");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "d_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "l_time");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "role");
                    // Only the first matching row is mapped. With no match the result is null, and
                    // any further rows are ignored.
                    if (query.moveToFirst()) {
                        Conversation conversation = new Conversation();
                        conversation.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        conversation.setFromId(query.getLong(columnIndexOrThrow2));
                        // login_id is stored through setTo. InsertConversationAdapter reads it
                        // back with getTo and writes it to the same column.
                        conversation.setTo(query.getLong(columnIndexOrThrow3));
                        conversation.setTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        conversation.setMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        conversation.setType(query.getInt(columnIndexOrThrow6));
                        conversation.setHead(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        conversation.setUnreadNum(query.getInt(columnIndexOrThrow8));
                        conversation.setIsTop(query.getInt(columnIndexOrThrow9));
                        conversation.setDTime(query.getLong(columnIndexOrThrow10));
                        conversation.setLocalTime(query.getLong(columnIndexOrThrow11));
                        conversation.setStatus(query.getInt(columnIndexOrThrow12));
                        conversation.setIsRead(query.getInt(columnIndexOrThrow13));
                        conversation.setMsgStatus(query.getInt(columnIndexOrThrow14));
                        conversation.setRole(query.getInt(columnIndexOrThrow15));
                        _result = conversation;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released whether mapping succeeds or
                    // throws.
                    query.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row with status 1 for this login, ordered by is_top ascending and then by
     * d_time newest first within each is_top value. For example, rows (is_top 0, d_time 5), (1, 9)
     * and (0, 7) come back as (0, 7), (0, 5), (1, 9).
     */
    @Override
    public Object getActiveConversations(final long loginId,
            Continuation<? super List<Conversation>> continuation) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from Conversation Where status == 1 and login_id =? Order BY is_top, d_time DESC ", 1);
        sqlQuery.bindLong(1, loginId);
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() throws Exception {
                List<Conversation> _result;
                Cursor query = DBUtil.query(db, sqlQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "from_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "login_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "head");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "unread_num");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_top");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "d_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "l_time");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "role");
                    // The list is presized to the cursor's row count. When no rows match, an empty
                    // list is returned, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Conversation conversation = new Conversation();
                        conversation.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        conversation.setFromId(query.getLong(columnIndexOrThrow2));
                        conversation.setTo(query.getLong(columnIndexOrThrow3));
                        conversation.setTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        conversation.setMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        conversation.setType(query.getInt(columnIndexOrThrow6));
                        conversation.setHead(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        conversation.setUnreadNum(query.getInt(columnIndexOrThrow8));
                        conversation.setIsTop(query.getInt(columnIndexOrThrow9));
                        conversation.setDTime(query.getLong(columnIndexOrThrow10));
                        conversation.setLocalTime(query.getLong(columnIndexOrThrow11));
                        conversation.setStatus(query.getInt(columnIndexOrThrow12));
                        conversation.setIsRead(query.getInt(columnIndexOrThrow13));
                        conversation.setMsgStatus(query.getInt(columnIndexOrThrow14));
                        conversation.setRole(query.getInt(columnIndexOrThrow15));
                        arrayList.add(conversation);
                    }
                    _result = arrayList;
                    return _result;
                } finally {
                    query.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the rows whose msg_status is 0 for the given login, with the constant bound as the
     * first argument. The cursor work is done by ConversationQuery, which receives this DAO and
     * the bound query.
     */
    @Override
    public Object getConversationsByMsgStatus(long loginId,
            Continuation continuation) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from Conversation Where msg_status =? and login_id =?", 2);
        sqlQuery.bindLong(1, 0);
        sqlQuery.bindLong(2, loginId);
        CancellationSignal signal = new CancellationSignal();
        ConversationQuery callable = new ConversationQuery(this, sqlQuery);
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    /**
     * Uses the same filter and ordering as getActiveConversations, but pairs each row with the
     * FriendsList row whose id equals the conversation's from_id. The true flag plus the explicit
     * begin and end run the conversation read and the friend read in one transaction.
     */
    @Override
    public Object getConversationsWithDetails(final long loginId,
            Continuation<? super List<ConversationWithFriend>> continuation) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("Select * from Conversation Where status == 1 and login_id =? Order BY is_top, d_time DESC ", 1);
        sqlQuery.bindLong(1, loginId);
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(db, true, signal, new Callable<List<ConversationWithFriend>>() {
            @Override
            public List<ConversationWithFriend> call() throws Exception {
                db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(db, sqlQuery, true);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mid");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "from_id");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "login_id");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "head");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "unread_num");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_top");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "d_time");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "l_time");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "role");
                        // The first pass stores each from_id as a key with a null value.
                        // Duplicates collapse, so three rows with from_id 7 yield one key.
                        LongSparseArray<FriendsList> friends = new LongSparseArray<>();
                        while (query.moveToNext()) {
                            friends.put(query.getLong(columnIndexOrThrow2), null);
                        }
                        // Rewinding to before the first row lets the second loop's moveToNext
                        // start again at row 0.
                        query.moveToPosition(-1);
                        // loadFriends fills in the values for the collected keys in place. Keys
                        // with no matching FriendsList row keep null.
                        loadFriends(friends);
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            Conversation conversation;
                            // A row whose every column is NULL produces a null conversation in the
                            // pair, rather than a Conversation filled with defaults.
                            if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                                conversation = null;
                            } else {
                                conversation = new Conversation();
                                conversation.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                                conversation.setFromId(query.getLong(columnIndexOrThrow2));
                                conversation.setTo(query.getLong(columnIndexOrThrow3));
                                conversation.setTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                                conversation.setMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                                conversation.setType(query.getInt(columnIndexOrThrow6));
                                conversation.setHead(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                                conversation.setUnreadNum(query.getInt(columnIndexOrThrow8));
                                conversation.setIsTop(query.getInt(columnIndexOrThrow9));
                                conversation.setDTime(query.getLong(columnIndexOrThrow10));
                                conversation.setLocalTime(query.getLong(columnIndexOrThrow11));
                                conversation.setStatus(query.getInt(columnIndexOrThrow12));
                                conversation.setIsRead(query.getInt(columnIndexOrThrow13));
                                conversation.setMsgStatus(query.getInt(columnIndexOrThrow14));
                                conversation.setRole(query.getInt(columnIndexOrThrow15));
                            }
                            // The lookup uses the same from_id column as the first pass, so the
                            // friend is null when no FriendsList id matched.
                            FriendsList friend = friends.get(query.getLong(columnIndexOrThrow2), null);
                            arrayList.add(new ConversationWithFriend(conversation, friend));
                        }
                        // Success is marked only after all rows are mapped. The inner finally then
                        // closes the cursor and releases the query, and the outer finally ends the
                        // transaction after that.
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                        sqlQuery.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fills the map in place: each key is treated as a FriendsList id, and each key that has a row
     * gets the mapped FriendsList as its value. Callers pass keys with null values and read the
     * filled map afterwards. An empty map returns without querying.
     */
    public void loadFriends(LongSparseArray<FriendsList> friends) {
        if (friends.size() == 0) {
            return;
        }
        // Large key sets are loaded recursively in batches of 999 keys.
        if (friends.size() > 999) {
            // Keys are copied into fresh batches. Each full batch is loaded by a recursive call,
            // which takes the small-map path, and its results are copied back into the caller's
            // map. With 2100 keys that gives batches of 999, 999 and 102.
            LongSparseArray<FriendsList> batch = new LongSparseArray<>(999);
            int size = friends.size();
            int batchCount = 0;
            int copyIndex = 0;
            for (int i = 0; i < size; i++) {
                batch.put(friends.keyAt(i), null);
                batchCount++;
                if (batchCount == 999) {
                    loadFriends(batch);
                    int batchSize = batch.size();
                    for (int k = 0; k < batchSize; k++) {
                        friends.put(batch.keyAt(k), batch.valueAt(k));
                    }
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // The last partial batch is loaded here. When the key count is an exact multiple of
            // 999, batchCount is 0 and nothing remains to load.
            if (batchCount > 0) {
                loadFriends(batch);
                int batchSize = batch.size();
                while (copyIndex < batchSize) {
                    friends.put(batch.keyAt(copyIndex), batch.valueAt(copyIndex));
                    copyIndex++;
                }
                return;
            }
            return;
        }
        // One ? is appended per key, comma separated, so three keys give IN (?,?,?), and the
        // argument count passed to acquire equals the key count.
        StringBuilder builder = new StringBuilder("SELECT `login_id`,`id`,`name`,`head`,`vip`,`vip_level`,`idx`,`sex`,`role`,`sign`,`add_from`,`time`,`remark` FROM `FriendsList` WHERE `id` IN (");
        int inputSize = friends.size();
        for (int i = 0; i < inputSize; i++) {
            builder.append("?");
            if (i < inputSize - 1) {
                builder.append(",");
            }
        }
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < friends.size(); i++) {
            // Keys are bound in map order starting at index 1, one per placeholder.
            sqlQuery.bindLong(argIndex, friends.keyAt(i));
            argIndex++;
        }
        // Runs on the calling thread with no transaction of its own, so when called from
        // getConversationsWithDetails it shares that method's transaction.
        Cursor query = DBUtil.query(this.db, sqlQuery, false);
        try {
            // Values are read by fixed positions 0 to 12, which follow the SELECT column order
            // above. Only the id column is looked up by name, and it is used as the result key.
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            if (idIndex != -1) {
                while (query.moveToNext()) {
                    long key = query.getLong(idIndex);
                    // Rows are stored only under keys that were requested. If a key has several
                    // matching rows, it ends up holding the last one read.
                    if (friends.containsKey(key)) {
                        FriendsList friendsList = new FriendsList();
                        friendsList.setLoginId(query.isNull(0) ? null : query.getString(0));
                        friendsList.setUserid(query.getLong(1));
                        friendsList.setNickname(query.isNull(2) ? null : query.getString(2));
                        friendsList.setImageurl(query.isNull(3) ? null : query.getString(3));
                        friendsList.setVip(query.getInt(4));
                        friendsList.setViplevel(query.getInt(5));
                        friendsList.setPrettyid(query.getLong(6));
                        friendsList.setSex(query.isNull(7) ? null : query.getString(7));
                        friendsList.setRole(query.getInt(8));
                        friendsList.setSign(query.isNull(9) ? null : query.getString(9));
                        friendsList.setFrom(query.getInt(10));
                        friendsList.setCreatetime(query.getLong(11));
                        friendsList.setRemark(query.isNull(12) ? null : query.getString(12));
                        friends.put(key, friendsList);
                    }
                }
            }
        } finally {
            query.close();
        }
    }
}
