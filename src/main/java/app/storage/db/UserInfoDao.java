package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.UserInfo;

import o0O00OOO.OooO0o_2;

import app.util2.o00Ooo_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserInfoDao {
    /**
     * With REPLACE, inserting a user whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertUserInfo(@NotNull UserInfo userInfo, @NotNull OooO0o_2<? super o00Ooo_2> continuation);

    /**
     * Nullable because Room returns null when no row has this user id.
     */
    @Query("SELECT * FROM USER_INFO WHERE USER_ID = :id")
    @Nullable
    Object getUserInfo(@NotNull String str, @NotNull OooO0o_2<? super UserInfo> continuation);
}
