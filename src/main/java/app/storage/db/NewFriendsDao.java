package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.NewFriends;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新朋友数据访问对象
 * 提供对 NewFriends 表的数据库操作
 * Room 注解说明：
 * @Dao - 标记为数据库操作对象
 * @Insert - 插入操作，onConflict 指定冲突策略
 */
@Dao
public interface NewFriendsDao {

    /**
     * 根据 ID 和登录 ID 获取新朋友
     * Room 自动将查询结果转换为 NewFriends 实体
     * 查询说明：
     * Select * - 查询所有字段
     * from NewFriends - 从 NewFriends 表查询
     * Where id = :fromId - 过滤 ID 条件
     * and login_id = :lid - 过滤登录 ID 条件
     * Order by Random() - 随机排序
     */
    @Query("Select * from NewFriends Where id = :fromId and login_id = :lid Order by Random()")
    @Nullable
    Object getNewFriend(@NotNull String fromId, @NotNull String lid, @NotNull Continuation<? super NewFriends> $completion);

    /**
     * 根据 id 和登录 ID 删除对应的 NewFriends 记录
     *
     * @param fromId 要删除记录的 id
     * @return 返回受影响的行数
     */
    @Query("Delete from NewFriends Where id = :fromId and login_id = :lid")
    @Nullable
    Object deleteNewFriend(@NotNull String fromId, @NotNull String lid, @NotNull Continuation<? super Integer> $completion);

    /**
     * Clears every NewFriends row of one login. Unlike deleteNewFriend, it returns no row count.
     */
    @Query("Delete from NewFriends Where login_id = :lid")
    @Nullable
    Object deleteNewFriends(@NotNull String lid, @NotNull Continuation<? super Unit> $completion);




    /**
     * 根据状态获取新朋友列表（按时间倒序）
     * 条件：login_id = 当前登录ID 且 state = 指定状态
     * 排序：按时间倒序，最新的在前面
     */
    @Query("Select * from NewFriends Where login_id = :lid and state = :requestState Order by time DESC")
    @Nullable
    Object getNewFriendsByState(@NotNull String lid, @NotNull String requestState, @NotNull Continuation<? super List<NewFriends>> $completion);

    /**
     * 获取状态不等于指定状态的新朋友列表（按时间倒序）
     * 条件：login_id = 当前登录ID 且 state != 指定状态
     * 排序：按时间倒序，最新的在前面
     */
    @Query("Select * from NewFriends Where login_id = :lid and state != :requestState Order by time DESC")
    @Nullable
    Object getNewFriendsExcludingState(@NotNull String lid, @NotNull String requestState, @NotNull Continuation<? super List<NewFriends>> $completion);

    /**
     * REPLACE deletes a row whose key conflicts and inserts the new one in its place, so columns
     * not set on the new object are not kept from the old row. The Long is the rowid of the
     * inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertNewFriend(@NotNull NewFriends user, @NotNull Continuation<? super Long> $completion);

    /**
     * 将指定登录ID下的新朋友标记为已阅读
     * 说明：将 login_id 匹配的记录的 isRead 字段设置为 1
     */
    @Query("UPDATE NewFriends SET isRead = 1 Where login_id = :lid ")
    @Nullable
    Object markNewFriendsRead(@NotNull String lid, @NotNull Continuation<? super Unit> $completion);

    /**
     * 获取未阅读的新朋友列表
     * 条件：login_id = 当前登录ID 且 isRead = 0
     */
    @Query("Select * from NewFriends Where isRead = 0 and login_id = :lid")
    @Nullable
    Object getUnreadNewFriends(@NotNull String lid, @NotNull Continuation<? super List<NewFriends>> $completion);


}
