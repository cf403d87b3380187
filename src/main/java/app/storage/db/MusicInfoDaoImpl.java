/*
 * Implements MusicInfoDao's coroutine methods over a Room database. Each method hands its work to
 * CoroutinesRoom.execute together with the caller's Continuation and returns whatever that call
 * returns. The two reads acquire a RoomSQLiteQuery, bind the user id (and the search text), and
 * map MusicInfo rows through setters inside a lambda; that lambda closes the cursor and releases
 * the query. The writes either pass the DAO and the list to separate Callable classes, or run the
 * insertion adapter inside an explicit transaction. The adapters built in the constructor share
 * the DAO's database.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.MusicInfo;

import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.Continuation;

public final class MusicInfoDaoImpl implements MusicInfoDao {
   public final RoomDatabase database;
   public final MusicInfoInsertionAdapter insertionAdapter;
   public final MusicInfoDeletionAdapter deletionAdapter;

   public MusicInfoDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      // Both adapters get the same database, so their statements run against the same connection
      // pool and the same transactions as the queries below.
      this.insertionAdapter = new MusicInfoInsertionAdapter(database);
      this.deletionAdapter = new MusicInfoDeletionAdapter(database);
   }

   @Override
   public Object getMusicInfosByUserAndText(String userId, String text, Continuation<? super List<MusicInfo>> continuation) {
      // The 3 is the number of placeholders, and binding is 1-based. The text is used as a LIKE
      // pattern exactly as given, with no wildcards added. For example, "rock" only matches a
      // whole value equal to it (case-insensitive for ASCII in SQLite), while "%rock%" also
      // matches it inside longer names.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from MusicInfo Where user = ? and (mDisplayName like ? or mArtist like ?)", 3);
      // Binding NULL makes "user = ?" compare with NULL, which is never true in SQL, so a null
      // userId returns an empty list.
      if (userId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, userId);
      }

      // the same pattern is matched against both the display name and the artist
      if (text == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, text);
      }

      // The third placeholder is the artist pattern, and it gets the same text as the display-name
      // pattern.
      if (text == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, text);
      }

      // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
      // cancelled.
      CancellationSignal cancellationSignal = new CancellationSignal();
      // false means the read is not wrapped in a transaction.
      return CoroutinesRoom.execute(database, false, cancellationSignal, () -> {
         Cursor cursor = DBUtil.query(database, query, false);

         try {
            int index_mTitle = CursorUtil.getColumnIndexOrThrow(cursor,"mTitle");
            int index_id = CursorUtil.getColumnIndexOrThrow(cursor,"id");
            int index_mArtist = CursorUtil.getColumnIndexOrThrow(cursor,"mArtist");
            int index_mDisplayName = CursorUtil.getColumnIndexOrThrow(cursor,"mDisplayName");
            int index_mPath = CursorUtil.getColumnIndexOrThrow(cursor,"mPath");
            // The column "user" maps to userId and "duration" maps to mDuration, so the column
            // names and the property names differ.
            int index_userId = CursorUtil.getColumnIndexOrThrow(cursor,"user");
            int index_mDuration = CursorUtil.getColumnIndexOrThrow(cursor,"duration");
            ArrayList<MusicInfo> list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               MusicInfo musicInfo = new MusicInfo();
               musicInfo.setTitle(cursor.isNull(index_mTitle) ? null : cursor.getString(index_mTitle));
               musicInfo.setId(cursor.getInt(index_id));
               musicInfo.setArtist(cursor.isNull(index_mArtist) ? null : cursor.getString(index_mArtist));
               musicInfo.setDisplayName(cursor.isNull(index_mDisplayName) ? null : cursor.getString(index_mDisplayName));
               musicInfo.setPath(cursor.isNull(index_mPath) ? null : cursor.getString(index_mPath));
               musicInfo.setUserId(cursor.isNull(index_userId) ? null : cursor.getString(index_userId));
               musicInfo.setMDuration(cursor.getInt(index_mDuration));
               list.add(musicInfo);
            }
            return list;
         } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so it must happen only after the cursor
            // is finished with.
            query.release();
         }
      }, continuation);
   }

   @Override
   public Object getMusicInfosByUser(String userId, Continuation<? super List<MusicInfo>> continuation) {
      // Uses the same row mapping as the text search, filtered only by user, and with the same
      // result of an empty list for a null userId.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from MusicInfo Where user = ?", 1);
      if (userId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, userId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(database, false, cancellationSignal, () -> {
         Cursor cursor = DBUtil.query(database, query, false);

         try {
            int index_mTitle = CursorUtil.getColumnIndexOrThrow(cursor,"mTitle");
            int index_id = CursorUtil.getColumnIndexOrThrow(cursor,"id");
            int index_mArtist = CursorUtil.getColumnIndexOrThrow(cursor,"mArtist");
            int index_mDisplayName = CursorUtil.getColumnIndexOrThrow(cursor,"mDisplayName");
            int index_mPath = CursorUtil.getColumnIndexOrThrow(cursor,"mPath");
            int index_userId = CursorUtil.getColumnIndexOrThrow(cursor,"user");
            int index_mDuration = CursorUtil.getColumnIndexOrThrow(cursor,"duration");
            ArrayList<MusicInfo> list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               MusicInfo musicInfo = new MusicInfo();
               musicInfo.setTitle(cursor.isNull(index_mTitle) ? null : cursor.getString(index_mTitle));
               musicInfo.setId(cursor.getInt(index_id));
               musicInfo.setArtist(cursor.isNull(index_mArtist) ? null : cursor.getString(index_mArtist));
               musicInfo.setDisplayName(cursor.isNull(index_mDisplayName) ? null : cursor.getString(index_mDisplayName));
               musicInfo.setPath(cursor.isNull(index_mPath) ? null : cursor.getString(index_mPath));
               musicInfo.setUserId(cursor.isNull(index_userId) ? null : cursor.getString(index_userId));
               musicInfo.setMDuration(cursor.getInt(index_mDuration));
               list.add(musicInfo);
            }
            return list;
         } finally {
            cursor.close();
            query.release();
         }
      }, continuation);
   }

   @Override
   public Object deleteMusicInfos(List musicInfos, Continuation<? super Integer> continuation) {
      ConversationBatchDeleteCallable callable = new ConversationBatchDeleteCallable(this, musicInfos);
      // true runs the callable inside a transaction. The Integer it produces is delivered through
      // the continuation.
      return CoroutinesRoom.execute(database, true, callable, continuation);
   }

   @Override
   public Object insertMusicInfos(ArrayList musicInfos, Continuation<? super long[]> suspendContinuation) {
      FriendsInsertCallable callable = new FriendsInsertCallable(this, musicInfos);
      // Also runs in a transaction. The callable is built from this DAO and the given list, and
      // its long[] result goes to the continuation.
      return CoroutinesRoom.execute(database, true, callable, suspendContinuation);
   }

   @Override
   public Object insertMusicInfo(MusicInfo musicInfo, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(
              this.database, true,
           () -> {
              // The explicit begin, success and end steps mean the insert is committed only if
              // insertAndReturnId returns normally. An exception makes endTransaction roll it
              // back.
              database.beginTransaction();
              long rowId;
              try {
                  // The SQL is INSERT OR REPLACE, so a conflicting existing row is replaced and a
                  // row id is still returned.
                  rowId = insertionAdapter.insertAndReturnId(musicInfo);
                  database.setTransactionSuccessful();
              } finally {
                  database.endTransaction();
              }
              return rowId;
      }, continuation);
   }
}
