/*
 * Room DAO for the USER_INFO table. It stores a UserInfo with replace on conflict and reads one
 * back by USER_ID. Both methods are suspend-style and take a Continuation.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertUserInfo(@NotNull UserInfo userInfo, @NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves with the matching UserInfo, or null when no row has that USER_ID.
     */
    @Query("SELECT * FROM USER_INFO WHERE USER_ID = :id")
    @Nullable
    Object getUserInfo(@NotNull String str, @NotNull Continuation<? super UserInfo> continuation);
}
