/*
 * Room DAO for the Conversation table, where each row belongs to one logged-in account through
 * login_id. Room generates the bodies; each method takes a Continuation and returns Object, so
 * callers run it as a coroutine and get the result through that continuation. Reads of the active
 * list keep only rows with status 1, and several updates find their row by mid or by the from_id
 * and login_id pair instead of by the primary key.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.norrira.lite.app_base.storage.db.entities.Conversation;

import java.util.List;

import app.db.relation.ConversationWithFriend;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConversationDao {
    /**
     * With REPLACE, an insert whose key clashes with a stored row deletes that row and writes the
     * new one; the Long returned is the rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertConversation(@NotNull Conversation c, @NotNull Continuation<? super Long> $completion);

    /**
     * Finds one conversation by the pair of sender id and owning login; if no row matches, the
     * result is null.
     */
    @Query("Select * from Conversation Where from_id =:fromid and login_id =:toid")
    @Nullable
    Object getConversation(long fromid, long toid, @NotNull Continuation<? super Conversation> $completion);

    //删除对话
    @Delete
    @Nullable
    Object deleteConversation(@NotNull Conversation conversation, @NotNull Continuation<? super Unit> $completion);

    /**
     * Removes every conversation of the login whatever its status, so inactive rows go as well.
     */
    @Query("delete from Conversation where login_id =:userid ")
    @Nullable
    Object deleteConversationsByUser(long userid, @NotNull Continuation<? super Unit> $completion);

    @Update
    @Nullable
    Object updateConversation(@NotNull Conversation c, @NotNull Continuation<? super Unit> $completion);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object updateConversations(@NotNull List<Conversation> cl, @NotNull Continuation<? super Unit> $completion);


    // 获取对话列表及其关联数据，按 is_top 升序、d_time 降序排列
    @Transaction
    @Query("Select * from Conversation Where status == 1 and login_id =:toid Order BY is_top, d_time DESC ")
    @Nullable
    Object getConversationsWithDetails(long toid, @NotNull Continuation<? super List<ConversationWithFriend>> continuation);


    // 获取对话列表，按 is_top 升序、d_time 降序排列

    @Query("Select * from Conversation Where status == 1 and login_id =:toid Order BY is_top, d_time DESC ")
    @Nullable
    Object getActiveConversations(long toid, @NotNull Continuation<? super List<Conversation>> $completion);


    @Query("Select * from Conversation Where msg_status =:msgstatus and login_id =:userid")
    @Nullable
    Object getConversationsByMsgStatus(long userid, @NotNull Continuation $completion);
    //将聊天消息标记为已读
    @Query("UPDATE Conversation SET is_read = 1 WHERE login_id = :toid and message = :url")
    @Nullable
    Object markAsRead(@NotNull String toid, @NotNull String url, @NotNull Continuation<? super Unit> $completion);
    /**
     * Finds the row by the message id string mid, not by the primary key, and changes only
     * msg_status.
     */
    @Query("UPDATE Conversation SET msg_status = :msgstatus WHERE mid = :mid")
    @Nullable
    Object updateMessageStatus(int msgstatus, @NotNull String mid, @NotNull Continuation $completion);
    /**
     * Also rewrites d_time, which is the sort key of the active lists, so a new time moves the
     * conversation within that order.
     */
    @Query("UPDATE Conversation SET msg_status = :msgstatus, d_time = :time WHERE mid = :mid")
    @Nullable
    Object updateMessageStatusWithTime(long time, @NotNull String mid, int msgstatus, @NotNull Continuation $completion);
    /**
     * Sets unread_num to 0 for the conversation between this sender and login; is_read is left
     * unchanged.
     */
    @Query("UPDATE Conversation SET unread_num = 0 WHERE from_id = :fromid and login_id = :lid")
    @Nullable
    Object clearUnreadCount(long fromid, long lid, @NotNull Continuation<? super Unit> $completion);
}
