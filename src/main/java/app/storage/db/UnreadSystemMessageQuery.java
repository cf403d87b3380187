/*
 * Maps the unread SystemMessage rows of a lid with type code 60 into a list of SystemMessage
 * objects. SystemMessageDaoImpl.getUnreadMessagesByType binds the lid and that code, passes the
 * query here with itself, and lets CoroutinesRoom.execute run call. The query runs against
 * dao.database and is released at the end of call, so an instance serves one call.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UnreadSystemMessageQuery implements Callable {
    public final RoomSQLiteQuery acquired;
    public final SystemMessageDaoImpl dao;
    public UnreadSystemMessageQuery(SystemMessageDaoImpl systemMessageDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = systemMessageDaoImpl;
        this.acquired = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        // With false, DBUtil.query returns the cursor without copying it, and the loop reads rows
        // from it directly.
        Cursor query = DBUtil.query(this.dao.database, this.acquired, false);
        try {
            // Indexes are found by column name once, before the loop. If any of the eight names is
            // absent, getColumnIndexOrThrow throws and no list is returned.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "midx");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "local_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "date_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type_code");
            // The capacity is taken from getCount. When nothing is unread, the result is an empty
            // list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SystemMessage systemMessage = new SystemMessage();
                // The mid, lid, data and content fields become null when the column holds SQL
                // NULL. The numeric fields have no such check.
                systemMessage.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                systemMessage.setLid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                systemMessage.setData(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                systemMessage.setContent(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                systemMessage.setLocalTime(query.getLong(columnIndexOrThrow5));
                systemMessage.setDTime(query.getLong(columnIndexOrThrow6));
                // The bound SQL selects only is_read = 0 rows, so this is normally false. The code
                // still maps any nonzero value to true.
                systemMessage.setRead(query.getInt(columnIndexOrThrow7) != 0);
                systemMessage.setTypeCode(query.getInt(columnIndexOrThrow8));
                arrayList.add(systemMessage);
            }
            // Without an ORDER BY in the bound SQL, the list follows whatever order SQLite returns
            // the rows in.
            return arrayList;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and release is called on the
            // query on every path.
            query.close();
            this.acquired.release();
        }
    }
}
