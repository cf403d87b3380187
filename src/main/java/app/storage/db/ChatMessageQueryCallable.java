package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.SqlQuery;

import app.dbutil.ColumnIndexUtil;
import app.dbutil.QueryUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of a prepared chat_msg query to a ChatMessage. The query is released after one
 * run, so this callable owns it.
 */
public final class ChatMessageQueryCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final SqlQuery statement;

    public ChatMessageQueryCallable(ChatMessageDaoImpl chatMessageDaoImpl, SqlQuery sqlQuery) {
        this.dao = chatMessageDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        DatabaseHandle db = this.dao.__db;
        SqlQuery sqlQuery = this.statement;
        Cursor cursor = QueryUtil.query(db, sqlQuery, false);
        ArrayList arrayList;
        try {
            // Every column named below must be in the result, or getColumnIndexOrThrow throws
            // before any row is read. Lookup is by name, so column order does not matter.
            int midIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "mid");
            int lidIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "lid");
            int fromIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "from_id");
            int toIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "to_id");
            int typeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "type");
            int msgIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "msg");
            int dTimeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "d_time");
            int localTimeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "local_time");
            int giftIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "gift_id");
            int numberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "number");
            int urlIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "url");
            int descriptionIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "description");
            int durationIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration");
            int msgStatusIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "msg_status");
            int filenameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "filename");
            int isReadIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "is_read");
            int gifIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "gif_id");
            int gifUrlIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "gif_url");
            int roomHeadIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "room_head");
            int roomNameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "room_name");
            int roomIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "room_id");
            int roomIdxIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "room_idx");
            int roomIpIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "room_ip");
            // Capacity is set to the row count, so the list does not grow while rows are added.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage.ShareRoom shareRoom = null;
                String roomIp = null;
                // Text columns stay null when NULL. Numeric columns are read without a null check.
                String mid = cursor.isNull(midIndex) ? null : cursor.getString(midIndex);
                String lid = cursor.isNull(lidIndex) ? null : cursor.getString(lidIndex);
                long fromId = cursor.getLong(fromIdIndex);
                long toId = cursor.getLong(toIdIndex);
                int type = cursor.getInt(typeIndex);
                String msg = cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex);
                long dTime = cursor.getLong(dTimeIndex);
                long localTime = cursor.getLong(localTimeIndex);
                long giftId = cursor.getLong(giftIdIndex);
                int number = cursor.getInt(numberIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int duration = cursor.getInt(durationIndex);
                int msgStatus = cursor.getInt(msgStatusIndex);
                String filename;
                if (cursor.isNull(filenameIndex)) {
                    filename = null;
                } else {
                    filename = cursor.getString(filenameIndex);
                }
                int isRead = cursor.getInt(isReadIndex);
                // embedded objects are only created when one of their columns is set
                ChatMessage.Gif gif;
                // Gif stays null only when both gif columns are NULL. If either is set, a Gif is
                // built from both, and gif_id is read without a null check.
                if (cursor.isNull(gifIdIndex) && cursor.isNull(gifUrlIndex)) {
                    gif = null;
                } else {
                    int gifId = cursor.getInt(gifIdIndex);
                    String gifUrl = cursor.isNull(gifUrlIndex) ? null : cursor.getString(gifUrlIndex);
                    gif = new ChatMessage.Gif(gifId, gifUrl);
                }
                // ShareRoom is built if any one of its five columns is non-NULL. room_id is read
                // without a null check.
                if (!cursor.isNull(roomHeadIndex) || !cursor.isNull(roomNameIndex) || !cursor.isNull(roomIdIndex)
                        || !cursor.isNull(roomIdxIndex) || !cursor.isNull(roomIpIndex)) {
                    String roomHead = cursor.isNull(roomHeadIndex) ? null : cursor.getString(roomHeadIndex);
                    String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                    long roomId = cursor.getLong(roomIdIndex);
                    String roomIdx = cursor.isNull(roomIdxIndex) ? null : cursor.getString(roomIdxIndex);
                    if (!cursor.isNull(roomIpIndex)) {
                        roomIp = cursor.getString(roomIpIndex);
                    }
                    shareRoom = new ChatMessage.ShareRoom(roomId, roomHead, roomName, roomIdx, roomIp);
                }
                // The constructor arguments follow ChatMessage's parameter order, not the column
                // order above.
                arrayList.add(new ChatMessage(mid, lid, fromId, toId, type, msg, dTime, localTime, giftId, number, url, description, duration, msgStatus, filename, isRead, gif, shareRoom));
            }
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }
}
