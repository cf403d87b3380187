/*
 * Runs a prepared error_code query against ErrorCodeDaoImpl's database and turns the first row
 * into an ErrorCode, or returns null when the cursor is empty. The caller acquires and binds the
 * RoomSQLiteQuery before constructing this Callable. call closes the cursor and releases that
 * query in finally, so each instance serves one run.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.ErrorCode;
import com.norrira.lite.app_base.storage.db.entities.Translation;

import java.util.concurrent.Callable;

public final class ErrorCodeQueryCallable implements Callable {
    public final ErrorCodeDaoImpl dao;
    /**
     * Bound by the caller before construction; from then on it belongs to this Callable, since
     * call releases it.
     */
    public final RoomSQLiteQuery query;

    public ErrorCodeQueryCallable(ErrorCodeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Translation translation;
        Cursor c = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Indexes are resolved by name, so a result missing any of these ten columns throws
            // before a row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, "code");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, "scope");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c, "t_en");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c, "t_ar");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c, "t_tr");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c, "t_in");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c, "t_pt");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c, "t_es");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c, "t_hi");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c, "t_ur");
            // Only the first row counts; an empty result returns null while finally still closes
            // and releases.
            if (!c.moveToFirst()) {
                return null;
            }
            // The code column is read as a nullable string and the scope column through getInt.
            // ErrorCode receives them in the order code, translation, scope.
            String string = c.isNull(columnIndexOrThrow) ? null : c.getString(columnIndexOrThrow);
            int i = c.getInt(columnIndexOrThrow2);
            // Translation is null only when all eight t_ columns are NULL. A single non-NULL one,
            // say t_en, yields a Translation holding that value and seven nulls.
            if (c.isNull(columnIndexOrThrow3) && c.isNull(columnIndexOrThrow4) && c.isNull(columnIndexOrThrow5) && c.isNull(columnIndexOrThrow6) && c.isNull(columnIndexOrThrow7) && c.isNull(columnIndexOrThrow8) && c.isNull(columnIndexOrThrow9) && c.isNull(columnIndexOrThrow10)) {
                translation = null;
            } else {
                String string2 = c.isNull(columnIndexOrThrow3) ? null : c.getString(columnIndexOrThrow3);
                String string3 = c.isNull(columnIndexOrThrow4) ? null : c.getString(columnIndexOrThrow4);
                String string4 = c.isNull(columnIndexOrThrow5) ? null : c.getString(columnIndexOrThrow5);
                String string5 = c.isNull(columnIndexOrThrow6) ? null : c.getString(columnIndexOrThrow6);
                String string6 = c.isNull(columnIndexOrThrow7) ? null : c.getString(columnIndexOrThrow7);
                String string7 = c.isNull(columnIndexOrThrow8) ? null : c.getString(columnIndexOrThrow8);
                String string8 = c.isNull(columnIndexOrThrow9) ? null : c.getString(columnIndexOrThrow9);
                String string9 = c.isNull(columnIndexOrThrow10) ? null : c.getString(columnIndexOrThrow10);
                translation = new Translation(string2, string3, string4, string5, string6, string7, string8, string9);
            }
            return new ErrorCode(string, translation, i);
        } finally {
            c.close();
            this.query.release();
        }
    }
}
