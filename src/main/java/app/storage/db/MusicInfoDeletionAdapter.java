/*
 * Deletes MusicInfo rows by id. createQuery supplies the DELETE statement, and bind fills its
 * single placeholder with the entity's id, so every other field of the passed object is ignored.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.MusicInfo;

public final class MusicInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter {

   public MusicInfoDeletionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `MusicInfo` WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      MusicInfo value = (MusicInfo)entity;
      statement.bindLong(1, value.getId());
   }
}
