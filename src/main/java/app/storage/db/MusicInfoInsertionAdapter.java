/*
 * Writes a MusicInfo into the MusicInfo table using INSERT OR REPLACE, so a key conflict replaces
 * the existing row instead of failing. createQuery fixes the column order, and bind fills the
 * seven placeholders in that same order.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.MusicInfo;

public final class MusicInfoInsertionAdapter extends EntityInsertionAdapter {
   public MusicInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // Placeholder positions 1 to 7 must line up with the bind indices below. Adding or
      // reordering a column means changing both places.
      return "INSERT OR REPLACE INTO `MusicInfo` (`mTitle`,`id`,`mArtist`,`mDisplayName`,`mPath`,`user`,`duration`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      MusicInfo value = (MusicInfo)entity;
      // Each nullable string is bound as SQL NULL when it is absent, because bindString is not
      // given a null here.
      if (value.getTitle() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.getTitle());
      }

      // The id and the duration are read from primitive getters and bound directly, with no null
      // branch.
      statement.bindLong(2, value.getId());
      if (value.getArtist() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.getArtist());
      }

      if (value.getDisplayName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.getDisplayName());
      }

      if (value.getPath() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.getPath());
      }

      if (value.getUserId() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.getUserId());
      }

      statement.bindLong(7, value.getMDuration());
   }
}
