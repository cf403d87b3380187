/*
 * Runs a Room query against the conversation DAO's database and turns every result row into a
 * Conversation, returning them as a list. The class is a Callable, so whoever holds it decides
 * when the read runs. call() opens a cursor, looks up each column index by name once, then copies
 * the rows in cursor order. The cursor is closed and the query released in a finally block, so one
 * instance serves a single call.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.Conversation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationQuery implements Callable<ArrayList<Conversation>> {
    /**
     * Only this DAO's db field is read, as the database the query runs against.
     */
    public final ConversationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ConversationQuery(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = conversationDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public ArrayList<Conversation> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false);
        try {
            // Columns are found by name rather than position, so the SELECT may list them in any
            // order. If any of these fifteen names is missing, getColumnIndexOrThrow throws before
            // any row is read, and the finally block still closes the cursor and releases the
            // query.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "from_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "login_id");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "head");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "unread_num");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "d_time");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "l_time");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "msg_status");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            // The list is sized to the cursor's row count. An empty result gives an empty list,
            // never null.
            ArrayList<Conversation> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Conversation conversation = new Conversation();
                // Only the text columns mid, title, message and head are checked for SQL NULL and
                // kept as null. The numeric columns below are read with no null check.
                conversation.setMid(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                conversation.setFromId(cursor.getLong(columnIndex2));
                // The login_id column is stored through setTo.
                conversation.setTo(cursor.getLong(columnIndex3));
                conversation.setTitle(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                conversation.setMessage(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
                conversation.setType(cursor.getInt(columnIndex6));
                conversation.setHead(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7));
                conversation.setUnreadNum(cursor.getInt(columnIndex8));
                conversation.setIsTop(cursor.getInt(columnIndex9));
                conversation.setDTime(cursor.getLong(columnIndex10));
                // The l_time column is stored through setLocalTime.
                conversation.setLocalTime(cursor.getLong(columnIndex11));
                conversation.setStatus(cursor.getInt(columnIndex12));
                conversation.setIsRead(cursor.getInt(columnIndex13));
                conversation.setMsgStatus(cursor.getInt(columnIndex14));
                conversation.setRole(cursor.getInt(columnIndex15));
                arrayList.add(conversation);
            }
            return arrayList;
        } finally {
            cursor.close();
            // After release the pooled RoomSQLiteQuery may be handed out again by Room, so call()
            // must not be run a second time on this instance.
            this.query.release();
        }
    }
}
