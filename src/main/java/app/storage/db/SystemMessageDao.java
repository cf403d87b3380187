/*
 * Room DAO for the SystemMessage table, with each query limited to one account's lid. It pages
 * messages newest first by date_time, where limit start,limitNum is offset then count in SQLite,
 * so start 20 and limitNum 10 return the 21st to 30th newest rows. It also fetches unread rows
 * split by type_code, sets is_read from 0 to 1 for the same groups and inserts messages with
 * replace-on-conflict.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SystemMessageDao {
    /***
     * 分页查询系统消息
     */
    @Query("Select * from SystemMessage Where lid = :lid and type_code != :typeCode Order by date_time DESC limit :start,:limitNum")
    @Nullable
    Object getMessagesPage(@NotNull String lid, int start, int limitNum, @NotNull Continuation<? super List<SystemMessage>> $completion);


    /**
     * 获取除指定类型外的未读系统消息
     */
    @Query("Select * from SystemMessage Where is_read = 0 and lid = :uid and type_code != :typeCode")
    @Nullable
    Object getUnreadMessagesExcludingType(@NotNull String uid, @NotNull Continuation<? super List<SystemMessage>> $completion);

    /**
     * 获取指定类型的未读系统消息
     */
    @Query("Select * from SystemMessage Where is_read = 0 and lid = :uid and type_code = :typeCode")
    @Nullable
    Object getUnreadMessagesByType(@NotNull String uid, @NotNull Continuation<? super List<SystemMessage>> $completion);


    /**
     * 将除指定类型外的未读系统消息标记为已读
     */
    @Query("Update SystemMessage Set is_read = 1 Where is_read = 0 and lid = :lid and type_code != :typeCode")
    @Nullable
    Object markReadExcludingType(@NotNull String lid, @NotNull Continuation $completion);

    /**
     * Only rows still at is_read 0 match, so a repeated call changes no further rows.
     */
    @Query("Update SystemMessage Set is_read = 1 Where is_read = 0 and lid = :uid and type_code = :typeCode")
    @Nullable
    Object markReadByType(@NotNull String uid, @NotNull Continuation $completion);


    /**
     * 插入系统消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertSystemMessage(@NotNull SystemMessage Message, @NotNull Continuation<? super Long> $completion);

}
