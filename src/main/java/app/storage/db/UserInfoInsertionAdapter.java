/*
 * Writes a UserInfo into user_info using INSERT OR REPLACE. createQuery lists eleven columns, and
 * bind fills the matching placeholders in the same order. The three string fields are bound as
 * NULL when absent, and every numeric field is bound as a long.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.UserInfo;

public final class UserInfoInsertionAdapter extends EntityInsertionAdapter {
   public UserInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // The positions of the eleven placeholders must match the bind indices below. Changing one
      // without the other shifts values into the wrong columns.
      return "INSERT OR REPLACE INTO `user_info` (`user_id`,`head_url`,`nickname`,`time`,`localtime`,`level`,`vip`,`vip_level`,`sex`,`pretty_Id`,`role`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      UserInfo value = (UserInfo)entity;
      // Numeric getters are bound with bindLong; int values such as level and role are widened to
      // long.
      statement.bindLong(1, value.getUserId());
      if (value.getHeadUrl() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.getHeadUrl());
      }

      if (value.getNickname() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.getNickname());
      }

      statement.bindLong(4, value.getTime());
      statement.bindLong(5, value.getLocalTime());
      statement.bindLong(6, value.getLevel());
      statement.bindLong(7, value.getVip());
      statement.bindLong(8, value.getVipLevel());
      // sex is the only nullable string after head_url and nickname, so it gets the same NULL
      // branch.
      if (value.getSex() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value.getSex());
      }

      statement.bindLong(10, value.getPrettyId());
      statement.bindLong(11, value.getRole());
   }
}
