/*
 * Runs a prepared team query and maps each cursor row into a NorriraTeam object, returning them as
 * a list. The query runs against the DAO's __db database. The passed RoomSQLiteQuery is released
 * at the end of call, so an instance serves one call.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.NorriraTeam;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TeamMessageQueryCallable implements Callable {
    public final RoomSQLiteQuery acquired;
    public final NorriraTeamDaoImpl database;
    public TeamMessageQueryCallable(NorriraTeamDaoImpl teamMessageDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = teamMessageDaoImpl;
        this.acquired = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor first, so rows are read from
        // the live cursor.
        Cursor query = DBUtil.query(this.database.__db, this.acquired, false);
        try {
            // Seven columns are looked up by name before the loop. Unlike the SystemMessage
            // mappers, there is no data column. getColumnIndexOrThrow throws if any name is
            // missing from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "midx");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "local_time");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "date_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "type_code");
            // The list is sized from getCount. An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                NorriraTeam team = new NorriraTeam();
                // The text columns keep SQL NULL as Java null. The numeric columns are read
                // without a null check.
                team.setMid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                team.setLid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                team.setContent(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                team.setLocalTime(query.getLong(columnIndexOrThrow4));
                team.setDTime(query.getLong(columnIndexOrThrow5));
                // Any nonzero is_read maps to true, so 1 gives true and 0 gives false.
                team.setRead(query.getInt(columnIndexOrThrow6) != 0);
                team.setTypeCode(query.getInt(columnIndexOrThrow7));
                arrayList.add(team);
            }
            // The list keeps the cursor order, so ORDER BY in the caller's SQL decides the order
            // here.
            return arrayList;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and release is called on the
            // query on every path.
            query.close();
            this.acquired.release();
        }
    }
}
