/*
 * Room DAO for MusicInfo rows kept per user: it lists a user's tracks, optionally filtered by
 * text, inserts one or many with replace-on-conflict, and deletes a given list, each as a
 * suspending call.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.MusicInfo;

import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MusicInfoDao {
    @Delete(entity = MusicInfo.class)
    @Nullable
    Object deleteMusicInfos(@NotNull List musicInfos, @NotNull Continuation<? super Integer> musicInfoDeleteContinuation);

    /**
     * The same :text value is matched against both mDisplayName and mArtist with LIKE, so the
     * caller must supply any % wildcards. A plain word matches only whole values.
     */
    @Query("Select * from MusicInfo Where user = :userId and (mDisplayName like :text or mArtist like :text)")
    @Nullable
    Object getMusicInfosByUserAndText(@NotNull String userId, @NotNull String text, @NotNull Continuation<? super List<MusicInfo>> continuation);

    @Query("Select * from MusicInfo Where user = :userId")
    @Nullable
    Object getMusicInfosByUser(@NotNull String userId, @NotNull Continuation<? super List<MusicInfo>> continuation);

    /**
     * onConflict 1 is REPLACE, and the Long result is the row id of the written row.
     */
    @Insert(entity = MusicInfo.class, onConflict = 1)
    @Nullable
    Object insertMusicInfo(@NotNull MusicInfo musicInfo, @NotNull Continuation<? super Long> continuation);

    @Insert(entity = MusicInfo.class, onConflict = 1)
    @Nullable
    Object insertMusicInfos(@NotNull ArrayList musicInfos, @NotNull Continuation<? super long[]> suspendContinuation);
}
