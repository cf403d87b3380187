/*
 * Reads and writes chat messages in the chat_msg table of a Room database; each public method
 * takes a Continuation and returns Object in the Kotlin suspend-function style by handing a
 * Callable to CoroutinesRoom.execute. Writes open an explicit transaction around their work.
 * insertMessage and updateMessages go through the two entity adapters, while the other writes bind
 * positional arguments onto a statement from one of the six query holders and hand it back with
 * releaseStatement afterwards. Reads bind a pooled RoomSQLiteQuery, walk the cursor and rebuild
 * each ChatMessage, creating the nested Gif and ShareRoom values unless all of their columns are
 * NULL.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * One instance holds a fixed set of adapters and statement holders, all created in the constructor
 * and all bound to the same database, and every method below reuses them rather than building SQL
 * per call.
 */
public final class ChatMessageDaoImpl implements ChatMessageDao {
    /**
     * Supplies the transaction calls used by the writes, and is passed to CoroutinesRoom.execute
     * and DBUtil.query by every method.
     */
    public final RoomDatabase __database;
    /**
     * insertMessage writes through this adapter, whose statement names all 23 chat_msg columns.
     */
    public final ChatMessageInsertAdapter __insertAdapterOfChatMessage;
    /**
     * updateMessages writes through this adapter, which finds each row by its mid.
     */
    public final ChatMessageUpdateAdapter __updateAdapterOfChatMessage;
    /**
     * Each of the six holders below wraps one fixed SQL string, and the method using it binds
     * placeholders by position in the order that string names them, so editing a query means
     * editing the matching bind sequence too.
     */
    public final UpdateMsgStatusQuery __updateMsgStatusQuery;
    public final UpdateStatusTimeQuery __updateStatusTimeQuery;
    public final DeleteConversationQuery __deleteConversationQuery;
    public final DeleteByLidQuery __deleteByLidQuery;
    public final MarkReadQuery __markReadQuery;
    public final UpdateFilenameQuery __updateFilenameQuery;

    /**
     * Creates every adapter and holder up front against the one database, so a later call only
     * binds values and executes.
     */
    public ChatMessageDaoImpl(final RoomDatabase __database) {
        this.__database = __database;
        this.__insertAdapterOfChatMessage = new ChatMessageInsertAdapter(__database);
        this.__updateAdapterOfChatMessage = new ChatMessageUpdateAdapter(__database);
        this.__updateMsgStatusQuery = new UpdateMsgStatusQuery(__database);
        this.__updateStatusTimeQuery = new UpdateStatusTimeQuery(__database);
        this.__deleteConversationQuery = new DeleteConversationQuery(__database);
        this.__deleteByLidQuery = new DeleteByLidQuery(__database);
        new AtomicBoolean(false);
        this.__markReadQuery = new MarkReadQuery(__database);
        this.__updateFilenameQuery = new UpdateFilenameQuery(__database);
    }

    /**
     * Stores one message through the adapter's INSERT OR REPLACE, so a message that collides with
     * a stored row on a uniqueness constraint overwrites it instead of failing. The true argument
     * asks CoroutinesRoom.execute to treat the Callable as a transaction, and the Callable also
     * opens its own.
     */
    @Override
    public final Object insertMessage(final ChatMessage message, final Continuation<? super Unit> $completion) {
        // CoroutinesRoom.execute decides where the Callable runs and delivers its return value as
        // the suspend result; an exception thrown inside the Callable reaches the caller of the
        // suspend function.
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The order is begin, work, mark success, then end in finally: if the insert
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
                // back, and without the success mark even a completed insert would be discarded.
                __database.beginTransaction();
                try {
                    __insertAdapterOfChatMessage.insert(message);
                    __database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value a Kotlin suspend function returning Unit resumes
                    // its caller with.
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites a batch of messages in one transaction. handleMultiple runs the adapter's UPDATE
     * once per element, so if the third of five fails, the first two are rolled back too. Elements
     * whose mid matches no row change nothing and are not inserted; an empty list commits a
     * transaction with no changes.
     */
    @Override
    public final Object updateMessages(final List<ChatMessage> messages,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __database.beginTransaction();
                try {
                    // The affected-row total that handleMultiple returns is not used, so callers
                    // cannot tell how many messages matched.
                    __updateAdapterOfChatMessage.handleMultiple(messages);
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Sets the filename column on every row matching both lid and url. Zero matches is not an
     * error: the update changes no rows and the call completes normally.
     */
    @Override
    public final Object updateMessageFilename(final String lid, final String filename, final String url,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement comes from the holder before binding and goes back through
                // releaseStatement in the finally block, after the transaction has ended.
                final SupportSQLiteStatement _stmt = __updateFilenameQuery.acquireStatement();
                // Binds go in SQL order, not parameter order: the SET value first, then the two
                // WHERE values. With lid "c1", filename "a.jpg" and url "u1", slot 1 gets "a.jpg",
                // slot 2 gets "c1" and slot 3 gets "u1".
                int _argIndex = 1;
                // A null filename writes SQL NULL into the column.
                if (filename == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, filename);
                }
                _argIndex = 2;
                // A NULL bound into a WHERE equality makes the comparison unknown in SQL, so a
                // null lid or url updates no rows.
                if (lid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lid);
                }
                _argIndex = 3;
                if (url == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, url);
                }
                // Binding finishes before the transaction opens; only executing the update happens
                // inside it.
                __database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of changed rows, which is ignored
                    // here.
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    // Releasing in finally hands the statement back whether the update committed
                    // or threw.
                    __updateFilenameQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes every row with the given lid regardless of sender or receiver;
     * deleteConversationMessages, by contrast, narrows the same lid to one pair of users. A null
     * lid deletes nothing, since lid = NULL is never true.
     */
    @Override
    public final Object deleteMessagesByLid(final String lid,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteByLidQuery.acquireStatement();
                int _argIndex = 1;
                if (lid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lid);
                }
                __database.beginTransaction();
                try {
                    // Deleting zero rows is not an error and still commits.
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __deleteByLidQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets msg_status on the rows with this mid and leaves d_time untouched, unlike
     * updateMsgStatusByMid, which rewrites both.
     */
    @Override
    public final Object updateMsgStatus(final int msgStatus, final String mid,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __updateMsgStatusQuery.acquireStatement();
                // Slot 1 is the new status and slot 2 the mid, following SET then WHERE in the
                // SQL.
                int _argIndex = 1;
                // Status 0 is what getMessagesByStatus selects, so moving a message away from 0
                // removes it from that method's results.
                _stmt.bindLong(_argIndex, msgStatus);
                _argIndex = 2;
                // A null mid matches no row.
                if (mid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mid);
                }
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __updateMsgStatusQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes status and time together for the rows with this mid. The parameters arrive as time,
     * mid, status but bind as status, time, mid to follow SET msg_status = ?, d_time = ? WHERE mid
     * = ?: with time 5000, mid "m1" and status 2, slot 1 gets 2, slot 2 gets 5000 and slot 3 gets
     * "m1".
     */
    @Override
    public final Object updateMsgStatusByMid(final long time, final String mid, final int msgStatus,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __updateStatusTimeQuery.acquireStatement();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, msgStatus);
                _argIndex = 2;
                // d_time is the ordering key for getChatMessagesByLid and getRecentMessages, so
                // changing it here moves the message to a new place in their newest-first results.
                _stmt.bindLong(_argIndex, time);
                _argIndex = 3;
                if (mid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mid);
                }
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __updateStatusTimeQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes one conversation's messages under lid between uid and toId in either direction. The
     * SQL tests from_id against two values and to_id against two values separately, so with uid 7
     * and toId 9 it removes 7-to-9 and 9-to-7 messages, and would also remove 7-to-7 or 9-to-9
     * rows under the same lid.
     */
    @Override
    public final Object deleteConversationMessages(final String lid, final long uid, final long toId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteConversationQuery.acquireStatement();
                int _argIndex = 1;
                if (lid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lid);
                }
                // Slots 2 and 3 are the two from_id candidates, uid then toId.
                _argIndex = 2;
                _stmt.bindLong(_argIndex, uid);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, toId);
                // Slots 4 and 5 are the to_id candidates in swapped order, toId then uid; the
                // order inside each OR does not change which rows match.
                _argIndex = 4;
                _stmt.bindLong(_argIndex, toId);
                _argIndex = 5;
                _stmt.bindLong(_argIndex, uid);
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __deleteConversationQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets is_read to 1 on rows matching both lid and mid; a message already read is written again
     * with the same value, and a null lid or mid matches nothing.
     */
    @Override
    public final Object markMessageRead(final String lid, final String mid,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __markReadQuery.acquireStatement();
                // lid goes in slot 1 and mid in slot 2, the order the WHERE clause names them.
                int _argIndex = 1;
                if (lid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lid);
                }
                _argIndex = 2;
                if (mid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mid);
                }
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __markReadQuery.releaseStatement(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Loads every message addressed to toId whose msg_status is 0; the status is bound as a
     * constant here rather than taken from a parameter. There is no ORDER BY and no LIMIT, so all
     * matching rows come back in whatever order SQLite produces.
     */
    @Override
    public final Object getMessagesByStatus(final long toId,
            final Continuation<? super List<ChatMessage>> $completion) {
        // acquire takes the SQL and its placeholder count, 2 here, and returns a query object that
        // the finally block releases once the cursor is closed; binding happens on the calling
        // thread before the Callable is scheduled.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from chat_msg Where msg_status =? and to_id =?", 2);
        int _argIndex = 1;
        // Slot 1 receives the literal 0, so only status-0 rows are selected; slot 2 is toId.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, toId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means this read is not run as a transaction; the CancellationSignal is passed
        // alongside the Callable.
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // The false argument asks DBUtil.query for the cursor as returned rather than a
                // copied one, so it stays live until it is closed below.
                final Cursor _cursor = DBUtil.query(__database, _statement, false);
                try {
                    // Sizing the list by getCount avoids regrowth, and zero matching rows give an
                    // empty list, not null.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpMid;
                        // Columns are read by fixed position, 0 for mid through 22 for room_ip,
                        // rather than looked up by name, so this relies on select * returning them
                        // in the same order the insert adapter lists them.
                        if (_cursor.isNull(0)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = _cursor.getString(0);
                        }
                        final String _tmpLid;
                        if (_cursor.isNull(1)) {
                            _tmpLid = null;
                        } else {
                            _tmpLid = _cursor.getString(1);
                        }
                        final long _tmpFrom;
                        // Numeric fields are read directly without an isNull check; only the
                        // String fields and the nested Gif and ShareRoom test for NULL.
                        _tmpFrom = _cursor.getLong(2);
                        final long _tmpTo;
                        _tmpTo = _cursor.getLong(3);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(4);
                        final String _tmpMsg;
                        if (_cursor.isNull(5)) {
                            _tmpMsg = null;
                        } else {
                            _tmpMsg = _cursor.getString(5);
                        }
                        final long _tmpDTime;
                        _tmpDTime = _cursor.getLong(6);
                        final long _tmpLocalTime;
                        _tmpLocalTime = _cursor.getLong(7);
                        final long _tmpGiftId;
                        _tmpGiftId = _cursor.getLong(8);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(9);
                        final String _tmpUrl;
                        if (_cursor.isNull(10)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(10);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(11)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(11);
                        }
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(12);
                        final int _tmpMsgStatus;
                        _tmpMsgStatus = _cursor.getInt(13);
                        final String _tmpFilename;
                        if (_cursor.isNull(14)) {
                            _tmpFilename = null;
                        } else {
                            _tmpFilename = _cursor.getString(14);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(15);
                        final ChatMessage.Gif _tmpGif;
                        // A Gif is built when gif_id or gif_url is non-NULL, so a row with only a
                        // URL still yields a Gif; when both are NULL, as the adapters write for a
                        // message without a Gif, the result is null.
                        if (_cursor.isNull(16) && _cursor.isNull(17)) {
                            _tmpGif = null;
                        } else {
                            final int _tmpGifId;
                            _tmpGifId = _cursor.getInt(16);
                            final String _tmpGifUrl;
                            if (_cursor.isNull(17)) {
                                _tmpGifUrl = null;
                            } else {
                                _tmpGifUrl = _cursor.getString(17);
                            }
                            _tmpGif = new ChatMessage.Gif(_tmpGifId,_tmpGifUrl);
                        }
                        final ChatMessage.ShareRoom _tmpShareRoom;
                        // ShareRoom follows the same rule over positions 18 to 22: all five NULL
                        // gives null, otherwise a ShareRoom is built with whichever strings are
                        // present and room_id read as a long.
                        if (_cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22)) {
                            _tmpShareRoom = null;
                        } else {
                            final String _tmpRoomHeader;
                            if (_cursor.isNull(18)) {
                                _tmpRoomHeader = null;
                            } else {
                                _tmpRoomHeader = _cursor.getString(18);
                            }
                            final String _tmpRoomName;
                            if (_cursor.isNull(19)) {
                                _tmpRoomName = null;
                            } else {
                                _tmpRoomName = _cursor.getString(19);
                            }
                            final long _tmpRoomId;
                            _tmpRoomId = _cursor.getLong(20);
                            final String _tmpRoomIdx;
                            if (_cursor.isNull(21)) {
                                _tmpRoomIdx = null;
                            } else {
                                _tmpRoomIdx = _cursor.getString(21);
                            }
                            final String _tmpRoomIp;
                            if (_cursor.isNull(22)) {
                                _tmpRoomIp = null;
                            } else {
                                _tmpRoomIp = _cursor.getString(22);
                            }
                            _tmpShareRoom = new ChatMessage.ShareRoom(_tmpRoomHeader,_tmpRoomName,_tmpRoomId,_tmpRoomIdx,_tmpRoomIp);
                        }
                        // Arguments follow the column order, with the nested Gif and ShareRoom
                        // last.
                        _item = new ChatMessage(_tmpMid,_tmpLid,_tmpFrom,_tmpTo,_tmpType,_tmpMsg,_tmpDTime,_tmpLocalTime,_tmpGiftId,_tmpNumber,_tmpUrl,_tmpDescription,_tmpDuration,_tmpMsgStatus,_tmpFilename,_tmpIsRead,_tmpGif,_tmpShareRoom);
                        _result.add(_item);
                    }
                    // The finally block still runs after this return, so the cursor is closed
                    // before the caller receives the list.
                    return _result;
                } finally {
                    // Both cleanups sit in finally, so the cursor is closed and the pooled query
                    // released even if building a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns one page of messages under lid that uid sent or received, newest d_time first.
     * SQLite's LIMIT a,b form takes the offset first and the row count second, so with offset 40
     * and limit 20 the caller gets rows 41 to 60 of the sorted list; a page past the end gives an
     * empty list.
     */
    @Override
    public final Object getChatMessagesByLid(final String lid, final long uid, final int offset,
            final int limit,
            final Continuation<? super List<ChatMessage>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from chat_msg where lid= ? and (from_id = ? or to_id = ?) order by d_time desc limit ?,?", 5);
        int _argIndex = 1;
        // A null lid is bound as NULL, and lid = NULL never matches, so the result is empty.
        if (lid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lid);
        }
        _argIndex = 2;
        // uid fills both slot 2 and slot 3, so a message qualifies whether uid sent it or received
        // it.
        _statement.bindLong(_argIndex, uid);
        _argIndex = 3;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 4;
        // Slot 4 is the offset and slot 5 the count. In SQLite a negative count means no upper
        // bound, so limit -1 returns every row from offset onward.
        _statement.bindLong(_argIndex, offset);
        _argIndex = 5;
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__database, _statement, false);
                try {
                    // Column positions are resolved by name once, before the loop, so this read
                    // does not depend on column order; getColumnIndexOrThrow throws if any of the
                    // 23 named columns is missing from the result.
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfDTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_time");
                    final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
                    final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
                    final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
                    final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
                    final int _cursorIndexOfRoomHead = CursorUtil.getColumnIndexOrThrow(_cursor, "room_head");
                    final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
                    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
                    final int _cursorIndexOfRoomIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "room_idx");
                    final int _cursorIndexOfRoomIp = CursorUtil.getColumnIndexOrThrow(_cursor, "room_ip");
                    // The list starts at the cursor's row count, which is at most limit when limit
                    // is not negative.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // Each pass builds one ChatMessage from the current row in the newest-first
                    // order the query sorted, so the list keeps that order.
                    while(_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpMid;
                        if (_cursor.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = _cursor.getString(_cursorIndexOfMid);
                        }
                        final String _tmpLid;
                        if (_cursor.isNull(_cursorIndexOfLid)) {
                            _tmpLid = null;
                        } else {
                            _tmpLid = _cursor.getString(_cursorIndexOfLid);
                        }
                        final long _tmpFrom;
                        _tmpFrom = _cursor.getLong(_cursorIndexOfFrom);
                        final long _tmpTo;
                        _tmpTo = _cursor.getLong(_cursorIndexOfTo);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpMsg;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmpMsg = null;
                        } else {
                            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final long _tmpDTime;
                        _tmpDTime = _cursor.getLong(_cursorIndexOfDTime);
                        final long _tmpLocalTime;
                        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                        final long _tmpGiftId;
                        _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpMsgStatus;
                        _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
                        final String _tmpFilename;
                        if (_cursor.isNull(_cursorIndexOfFilename)) {
                            _tmpFilename = null;
                        } else {
                            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final ChatMessage.Gif _tmpGif;
                        // This uses the same all-NULL rule as getMessagesByStatus: a Gif exists
                        // unless both gif columns are NULL, and a ShareRoom exists unless all five
                        // room columns are.
                        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifUrl)) {
                            _tmpGif = null;
                        } else {
                            final int _tmpGifId;
                            _tmpGifId = _cursor.getInt(_cursorIndexOfGifId);
                            final String _tmpGifUrl;
                            if (_cursor.isNull(_cursorIndexOfGifUrl)) {
                                _tmpGifUrl = null;
                            } else {
                                _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
                            }
                            _tmpGif = new ChatMessage.Gif(_tmpGifId,_tmpGifUrl);
                        }
                        final ChatMessage.ShareRoom _tmpShareRoom;
                        if (_cursor.isNull(_cursorIndexOfRoomHead) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomIdx) && _cursor.isNull(_cursorIndexOfRoomIp)) {
                            _tmpShareRoom = null;
                        } else {
                            final String _tmpRoomHeader;
                            if (_cursor.isNull(_cursorIndexOfRoomHead)) {
                                _tmpRoomHeader = null;
                            } else {
                                _tmpRoomHeader = _cursor.getString(_cursorIndexOfRoomHead);
                            }
                            final String _tmpRoomName;
                            if (_cursor.isNull(_cursorIndexOfRoomName)) {
                                _tmpRoomName = null;
                            } else {
                                _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                            }
                            final long _tmpRoomId;
                            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                            final String _tmpRoomIdx;
                            if (_cursor.isNull(_cursorIndexOfRoomIdx)) {
                                _tmpRoomIdx = null;
                            } else {
                                _tmpRoomIdx = _cursor.getString(_cursorIndexOfRoomIdx);
                            }
                            final String _tmpRoomIp;
                            if (_cursor.isNull(_cursorIndexOfRoomIp)) {
                                _tmpRoomIp = null;
                            } else {
                                _tmpRoomIp = _cursor.getString(_cursorIndexOfRoomIp);
                            }
                            _tmpShareRoom = new ChatMessage.ShareRoom(_tmpRoomHeader,_tmpRoomName,_tmpRoomId,_tmpRoomIdx,_tmpRoomIp);
                        }
                        _item = new ChatMessage(_tmpMid,_tmpLid,_tmpFrom,_tmpTo,_tmpType,_tmpMsg,_tmpDTime,_tmpLocalTime,_tmpGiftId,_tmpNumber,_tmpUrl,_tmpDescription,_tmpDuration,_tmpMsgStatus,_tmpFilename,_tmpIsRead,_tmpGif,_tmpShareRoom);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the newest limit messages under one lid that uid sent or received, the same set as
     * getChatMessagesByLid with offset 0. The String parameter named toId is the value bound to
     * the lid placeholder and is never compared with to_id.
     */
    @Override
    public final Object getRecentMessages(final long uid, final String toId, final int limit,
            final Continuation<? super List<ChatMessage>> $completion) {
        // The single-value LIMIT gives a row count with no offset, so the query declares four
        // placeholders, not five.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from chat_msg where lid= ? and (from_id = ? or to_id = ?) order by d_time desc limit ?", 4);
        int _argIndex = 1;
        if (toId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toId);
        }
        _argIndex = 2;
        // As in getChatMessagesByLid, uid fills both the from_id slot and the to_id slot.
        _statement.bindLong(_argIndex, uid);
        _argIndex = 3;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 4;
        // limit 0 selects no rows and the loop below never runs, giving an empty list.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__database, _statement, false);
                try {
                    // Row mapping matches getChatMessagesByLid: positions are resolved by name,
                    // Strings are null-checked, and Gif and ShareRoom are null only when all their
                    // columns are NULL.
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfDTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_time");
                    final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
                    final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
                    final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
                    final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
                    final int _cursorIndexOfRoomHead = CursorUtil.getColumnIndexOrThrow(_cursor, "room_head");
                    final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
                    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
                    final int _cursorIndexOfRoomIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "room_idx");
                    final int _cursorIndexOfRoomIp = CursorUtil.getColumnIndexOrThrow(_cursor, "room_ip");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // Rows are appended in cursor order, so index 0 holds the newest message.
                    while(_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpMid;
                        if (_cursor.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = _cursor.getString(_cursorIndexOfMid);
                        }
                        final String _tmpLid;
                        if (_cursor.isNull(_cursorIndexOfLid)) {
                            _tmpLid = null;
                        } else {
                            _tmpLid = _cursor.getString(_cursorIndexOfLid);
                        }
                        final long _tmpFrom;
                        _tmpFrom = _cursor.getLong(_cursorIndexOfFrom);
                        final long _tmpTo;
                        _tmpTo = _cursor.getLong(_cursorIndexOfTo);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpMsg;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmpMsg = null;
                        } else {
                            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final long _tmpDTime;
                        _tmpDTime = _cursor.getLong(_cursorIndexOfDTime);
                        final long _tmpLocalTime;
                        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                        final long _tmpGiftId;
                        _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final int _tmpMsgStatus;
                        _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
                        final String _tmpFilename;
                        if (_cursor.isNull(_cursorIndexOfFilename)) {
                            _tmpFilename = null;
                        } else {
                            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final ChatMessage.Gif _tmpGif;
                        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifUrl)) {
                            _tmpGif = null;
                        } else {
                            final int _tmpGifId;
                            _tmpGifId = _cursor.getInt(_cursorIndexOfGifId);
                            final String _tmpGifUrl;
                            if (_cursor.isNull(_cursorIndexOfGifUrl)) {
                                _tmpGifUrl = null;
                            } else {
                                _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
                            }
                            _tmpGif = new ChatMessage.Gif(_tmpGifId,_tmpGifUrl);
                        }
                        final ChatMessage.ShareRoom _tmpShareRoom;
                        if (_cursor.isNull(_cursorIndexOfRoomHead) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomIdx) && _cursor.isNull(_cursorIndexOfRoomIp)) {
                            _tmpShareRoom = null;
                        } else {
                            final String _tmpRoomHeader;
                            if (_cursor.isNull(_cursorIndexOfRoomHead)) {
                                _tmpRoomHeader = null;
                            } else {
                                _tmpRoomHeader = _cursor.getString(_cursorIndexOfRoomHead);
                            }
                            final String _tmpRoomName;
                            if (_cursor.isNull(_cursorIndexOfRoomName)) {
                                _tmpRoomName = null;
                            } else {
                                _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                            }
                            final long _tmpRoomId;
                            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                            final String _tmpRoomIdx;
                            if (_cursor.isNull(_cursorIndexOfRoomIdx)) {
                                _tmpRoomIdx = null;
                            } else {
                                _tmpRoomIdx = _cursor.getString(_cursorIndexOfRoomIdx);
                            }
                            final String _tmpRoomIp;
                            if (_cursor.isNull(_cursorIndexOfRoomIp)) {
                                _tmpRoomIp = null;
                            } else {
                                _tmpRoomIp = _cursor.getString(_cursorIndexOfRoomIp);
                            }
                            _tmpShareRoom = new ChatMessage.ShareRoom(_tmpRoomHeader,_tmpRoomName,_tmpRoomId,_tmpRoomIdx,_tmpRoomIp);
                        }
                        _item = new ChatMessage(_tmpMid,_tmpLid,_tmpFrom,_tmpTo,_tmpType,_tmpMsg,_tmpDTime,_tmpLocalTime,_tmpGiftId,_tmpNumber,_tmpUrl,_tmpDescription,_tmpDuration,_tmpMsgStatus,_tmpFilename,_tmpIsRead,_tmpGif,_tmpShareRoom);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
