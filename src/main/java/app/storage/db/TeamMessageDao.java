/*
 * Room DAO for team rows grouped by lid. It can insert with replace, read a page newest first,
 * mark unread rows as read, list unread rows and delete all rows of a lid. Every method is
 * suspend-style and takes a Continuation.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.NorriraTeam;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface TeamMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull NorriraTeam team, @NotNull Continuation<? super Long> continuation);

    /**
     * Parameters bind by name, not position. start is the offset and limitNum the count, so start
     * 0 with limitNum 20 returns the 20 newest rows by date_time.
     */
    @Query("Select * from NorriraTeam Where lid = :uid Order by date_time DESC limit :start,:limitNum")
    @Nullable
    Object getPagedByLid(int start, int limitNum, @NotNull String uid, @NotNull Continuation<? super List<NorriraTeam>> continuation);

    /**
     * Resolves with the number of rows changed. Rows that are already read do not match and are
     * not counted.
     */
    @Query("Update NorriraTeam Set is_read = 1 Where is_read = 0 and lid = :uid")
    @Nullable
    Object markReadByLid(@NotNull String uid, @NotNull Continuation<? super Integer> continuation);

    @Query("Select * from NorriraTeam Where is_read = 0 and lid = :lid")
    @Nullable
    Object getUnreadByLid(@NotNull String str, @NotNull Continuation<? super List<NorriraTeam>> continuation);

    /**
     * Resolves with the number of rows deleted, which is 0 when the lid has no rows.
     */
    @Query("Delete from NorriraTeam Where lid = :uid")
    @Nullable
    Object deleteByLid(@NotNull String uid, @NotNull Continuation<? super Integer> continuation);
}
