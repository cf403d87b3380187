/*
 * Writes one FriendsList as a row: the SQL names thirteen columns, and bind fills them by position
 * from the entity's getters. Text fields are bound as strings or NULL, and numeric fields are
 * bound as longs.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.FriendsList;

public final class FriendsListInsertAdapter extends EntityInsertionAdapter {

   public FriendsListInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR REPLACE, a row that clashes on a unique key is removed and the new one is written,
      // so inserting an existing friend overwrites it instead of failing.
      return "INSERT OR REPLACE INTO `FriendsList` (`login_id`,`id`,`name`,`head`,`vip`,`vip_level`,`idx`,`sex`,`role`,`sign`,`add_from`,`time`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object item) {
      // The cast throws ClassCastException for any item that is not a FriendsList.
      FriendsList value = (FriendsList) item;
      if (value.getLoginId() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, value.getLoginId());
      }

      stmt.bindLong(2, value.getUserid());
      if (value.getNickname() == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, value.getNickname());
      }

      if (value.getImageurl() == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, value.getImageurl());
      }

      stmt.bindLong(5, value.getVip());
      stmt.bindLong(6, value.getViplevel());
      // Index 7 is the idx column, filled from getPrettyid; every index must track the column list
      // above, or values land in the wrong columns.
      stmt.bindLong(7, value.getPrettyid());
      if (value.getSex() == null) {
         stmt.bindNull(8);
      } else {
         stmt.bindString(8, value.getSex());
      }

      stmt.bindLong(9, value.getRole());
      if (value.getSign() == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindString(10, value.getSign());
      }

      stmt.bindLong(11, value.getFrom());
      stmt.bindLong(12, value.getCreatetime());
      if (value.getRemark() == null) {
         stmt.bindNull(13);
      } else {
         stmt.bindString(13, value.getRemark());
      }

   }
}
