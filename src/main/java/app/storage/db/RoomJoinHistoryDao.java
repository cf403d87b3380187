/*
 * Room DAO for the RoomJoinHistory table. Room generates the implementation, and both methods are
 * suspend-style: each takes a Continuation and delivers its result through it.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.RoomJoinHistory;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RoomJoinHistoryDao {
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@Nullable RoomJoinHistory roomJoinHistory, @NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves with a single RoomJoinHistory, or null when no row has that repeat value.
     */
    @Query("Select * from RoomJoinHistory Where repeat = :repeat")
    @Nullable
    Object getByRepeat(@Nullable String str, @NotNull Continuation<? super RoomJoinHistory> continuation);
}
