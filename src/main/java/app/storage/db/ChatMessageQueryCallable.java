/*
 * Turns a prepared RoomSQLiteQuery over chat_msg into a list of ChatMessage objects. call() runs
 * the query on the DAO's database, looks up every column index once by name, then reads each row
 * into a ChatMessage. The nested Gif and ShareRoom values are built from their own columns. The
 * cursor is closed and the query released when reading ends, even on failure, so after one call
 * the query held here has already been released.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMessageQueryCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ChatMessageQueryCallable(ChatMessageDaoImpl chatMessageDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = chatMessageDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase db = this.dao.__database;
        RoomSQLiteQuery sqlQuery = this.statement;
        Cursor cursor = DBUtil.query(db, sqlQuery, false);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow throws if the result set lacks any of these 23 columns, so the
            // query handed in must select every entity column, as "select *" does.
            int midIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            int lidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lid");
            int fromIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_id");
            int toIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
            int dTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "d_time");
            int localTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_time");
            int giftIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gift_id");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int msgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_status");
            int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int gifIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gif_id");
            int gifUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gif_url");
            int roomHeadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_head");
            int roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_name");
            int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_id");
            int roomIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_idx");
            int roomIpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_ip");
            // The list is presized to the row count. A query with no rows returns an empty list,
            // not null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage.ShareRoom shareRoom = null;
                String roomIp = null;
                String mid = cursor.isNull(midIndex) ? null : cursor.getString(midIndex);
                String lid = cursor.isNull(lidIndex) ? null : cursor.getString(lidIndex);
                // Numeric columns are read without an isNull check, so the entity takes whatever
                // getLong or getInt yields. Only text columns fall back to null explicitly.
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
                // A Gif is skipped only when both gif_id and gif_url are NULL. If gif_url is set
                // and gif_id is NULL, a Gif is still built, with gif_id taken from getInt without
                // a null check.
                if (cursor.isNull(gifIdIndex) && cursor.isNull(gifUrlIndex)) {
                    gif = null;
                } else {
                    int gifId = cursor.getInt(gifIdIndex);
                    String gifUrl = cursor.isNull(gifUrlIndex) ? null : cursor.getString(gifUrlIndex);
                    gif = new ChatMessage.Gif(gifId, gifUrl);
                }
                // A ShareRoom is created when any one of the five room columns is non-NULL. NULL
                // text columns become null fields, while room_id is read with getLong regardless.
                if (!cursor.isNull(roomHeadIndex) || !cursor.isNull(roomNameIndex) || !cursor.isNull(roomIdIndex)
                        || !cursor.isNull(roomIdxIndex) || !cursor.isNull(roomIpIndex)) {
                    String roomHead = cursor.isNull(roomHeadIndex) ? null : cursor.getString(roomHeadIndex);
                    String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                    long roomId = cursor.getLong(roomIdIndex);
                    String roomIdx = cursor.isNull(roomIdxIndex) ? null : cursor.getString(roomIdxIndex);
                    // roomIp is reset to null at the top of each row, so a row without room_ip
                    // never carries over the previous row's value.
                    if (!cursor.isNull(roomIpIndex)) {
                        roomIp = cursor.getString(roomIpIndex);
                    }
                    shareRoom = new ChatMessage.ShareRoom(roomHead, roomName, roomId, roomIdx, roomIp);
                }
                // Arguments follow the ChatMessage constructor order, with all 18 values in the
                // order the columns were read above. Reordering either side silently swaps fields
                // of the same type.
                arrayList.add(new ChatMessage(mid, lid, fromId, toId, type, msg, dTime, localTime, giftId, number, url, description, duration, msgStatus, filename, isRead, gif, shareRoom));
            }
        } finally {
            // Runs even when mapping throws. It closes the cursor and gives the query back through
            // release, so the query must not be bound or run again afterwards.
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }
}
