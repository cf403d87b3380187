/*
 * Room DAO for the FriendsList table; every query filters on login_id, so each logged-in account
 * reads and changes only its own friend rows. Methods take a Continuation and return Object, the
 * coroutine form Room generates bodies for, and results come back through that continuation.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface FriendsListDao {
    /**
     * 插入好友
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertFriend(@NotNull FriendsList friend, @NotNull Continuation<? super Unit> $completion);

    /**
     * 删除好友
     *
     * @return 返回受影响行数
     */
    @Query("Delete from FriendsList Where id = :userid and login_id = :lid")
    @Nullable
    Object deleteFriend(@NotNull String userid, @NotNull String lid, @NotNull Continuation<? super Integer> $completion);


    /**
     * 模糊搜索好友
     *
     * @param str 搜索关键字
     * @return 返回所有匹配的好友
     */
    @Query("Select * from FriendsList where (name like :str or idx like :str or remark like :str) and login_id = :lid")
    @Nullable
    Object searchFriends(@NotNull String str, @NotNull String lid, @NotNull Continuation<? super List<FriendsList>> $completion);

    /**
     * Same as getFriendsByLoginId but keeps only rows whose add_from is 1, newest time first.
     */
    @Query("Select * from FriendsList Where login_id = :lid and add_from = 1 Order by time DESC")
    @Nullable
    Object getFriendsAddedByLogin(@NotNull String lid, @NotNull Continuation<? super List<FriendsList>> $completion);



    /**
     * Both the friend id and login_id must match; when nothing matches the result is null.
     */
    @Query("Select * from FriendsList Where id = :userid and login_id = :lid")
    @Nullable
    Object getFriend(@NotNull String userid, @NotNull String lid, @NotNull Continuation<? super FriendsList> $completion);

    /**
     * All friends of the login, newest time first; an empty list when the login has none.
     */
    @Query("Select * from FriendsList Where login_id = :lid Order by time DESC")
    @Nullable
    Object getFriendsByLoginId(@NotNull String lid, @NotNull Continuation<? super List<FriendsList>> $completion);

    /**
     * Changes only the name column of one friend row; an unknown friendId matches no row and
     * updates nothing.
     */
    @Query("UPDATE FriendsList SET name = :nickName WHERE login_id = :meId and id = :friendId")
    @Nullable
    Object updateFriendName(@NotNull String nickName, @NotNull String meId, @NotNull String friendId, @NotNull Continuation<? super Unit> $completion);

    /**
     * Changes only the remark column; like updateFriendName, a missing row just means zero rows
     * changed.
     */
    @Query("UPDATE FriendsList SET remark = :remark WHERE login_id = :meId and id = :friendId")
    @Nullable
    Object updateFriendRemark(@NotNull String remark, @NotNull String meId, @NotNull String friendId, @NotNull Continuation<? super Unit> $completion);
}
