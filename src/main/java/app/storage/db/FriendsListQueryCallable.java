/*
 * Runs a prepared friends-list query on FriendsListDaoImpl's database and copies every cursor row
 * into a new FriendsList through its setters. The rows are returned as an ArrayList that is empty,
 * not null, when nothing matches. The caller binds the RoomSQLiteQuery first; call closes the
 * cursor and releases that query in finally, so each instance runs once.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FriendsListQueryCallable implements Callable {
    public final FriendsListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FriendsListQueryCallable(FriendsListDaoImpl friendsListDao2, RoomSQLiteQuery sqlQuery) {
        this.dao = friendsListDao2;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor load = DBUtil.query(this.dao.__db, this.query, false);
        try {
            // Several column names differ from the setters they feed: name goes to setNickname,
            // head to setImageurl, idx to setPrettyid, add_from to setFrom, time to setCreatetime
            // and id to setUserid. Renaming a column means changing the string here, not the
            // setter.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(load, "login_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(load, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(load, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(load, "head");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(load, "vip");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(load, "vip_level");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(load, "idx");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(load, "sex");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(load, "role");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(load, "sign");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(load, "add_from");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(load, "time");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(load, "remark");
            // Presized from the row count. moveToNext starts before the first row, so every row is
            // visited once, in cursor order.
            ArrayList arrayList = new ArrayList(load.getCount());
            while (load.moveToNext()) {
                FriendsList friendsList = new FriendsList();
                // Only the text columns (login_id, name, head, sex, sign, remark) are checked for
                // NULL. The numeric columns are read directly with getInt or getLong.
                friendsList.setLoginId(load.isNull(columnIndexOrThrow) ? null : load.getString(columnIndexOrThrow));
                friendsList.setUserid(load.getLong(columnIndexOrThrow2));
                friendsList.setNickname(load.isNull(columnIndexOrThrow3) ? null : load.getString(columnIndexOrThrow3));
                friendsList.setImageurl(load.isNull(columnIndexOrThrow4) ? null : load.getString(columnIndexOrThrow4));
                friendsList.setVip(load.getInt(columnIndexOrThrow5));
                friendsList.setViplevel(load.getInt(columnIndexOrThrow6));
                friendsList.setPrettyid(load.getLong(columnIndexOrThrow7));
                friendsList.setSex(load.isNull(columnIndexOrThrow8) ? null : load.getString(columnIndexOrThrow8));
                friendsList.setRole(load.getInt(columnIndexOrThrow9));
                friendsList.setSign(load.isNull(columnIndexOrThrow10) ? null : load.getString(columnIndexOrThrow10));
                friendsList.setFrom(load.getInt(columnIndexOrThrow11));
                friendsList.setCreatetime(load.getLong(columnIndexOrThrow12));
                friendsList.setRemark(load.isNull(columnIndexOrThrow13) ? null : load.getString(columnIndexOrThrow13));
                arrayList.add(friendsList);
            }
            return arrayList;
        } finally {
            load.close();
            this.query.release();
        }
    }
}
