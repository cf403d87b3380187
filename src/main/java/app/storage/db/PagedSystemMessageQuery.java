/*
 * Turns one page of SystemMessage rows into a list of SystemMessage objects.
 * SystemMessageDaoImpl.getMessagesPage builds and binds the RoomSQLiteQuery and passes it here
 * together with itself, then CoroutinesRoom.execute runs call. The query runs against
 * dao.database, and call releases the query before it returns, so an instance serves a single
 * call.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PagedSystemMessageQuery implements Callable {
    public final RoomSQLiteQuery acquired;
    public final SystemMessageDaoImpl dao;
    public PagedSystemMessageQuery(SystemMessageDaoImpl systemMessageDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = systemMessageDaoImpl;
        this.acquired = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor into memory first, so rows
        // are read from the live cursor inside the try below.
        Cursor query = DBUtil.query(this.dao.database, this.acquired, false);
        try {
            // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if
            // any of these eight names is missing, so a schema change fails here before any row is
            // mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "midx");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "local_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "date_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type_code");
            // The list is sized from getCount. An empty page gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SystemMessage systemMessage = new SystemMessage();
                // The four text columns keep SQL NULL as Java null. The numeric columns below have
                // no null check.
                systemMessage.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                systemMessage.setLid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                systemMessage.setData(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                systemMessage.setContent(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                systemMessage.setLocalTime(query.getLong(columnIndexOrThrow5));
                systemMessage.setDTime(query.getLong(columnIndexOrThrow6));
                // is_read is stored as an integer, and any nonzero value maps to true, so 1 gives
                // true and 0 gives false.
                systemMessage.setRead(query.getInt(columnIndexOrThrow7) != 0);
                systemMessage.setTypeCode(query.getInt(columnIndexOrThrow8));
                arrayList.add(systemMessage);
            }
            // The list keeps the cursor order, which is date_time descending under the SQL bound
            // in getMessagesPage.
            return arrayList;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and release is called on the
            // query on every path.
            query.close();
            this.acquired.release();
        }
    }
}
