/*
 * Declares Room queries over the chat_msg table for the chat screens, all as Continuation-taking
 * methods that Kotlin sees as suspend functions. Reads are keyed by lid plus a peer id. Writes
 * either replace whole ChatMessage objects or patch single columns matched by mid or by lid.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ChatMessageDao {
    @Query("Select * from chat_msg Where msg_status =:msgstatus and to_id =:userid")
    @Nullable
    Object getMessagesByStatus(long userid, @NotNull Continuation<? super List<ChatMessage>> continuation);

    /**
     * The two OR pairs match messages in either direction between from and to, so both sides of
     * the conversation under this lid are deleted. A message from one of them to itself also
     * matches.
     */
    @Query("delete from chat_msg where lid=:lid and (from_id = :from or from_id = :to) and (to_id = :to or to_id = :from)")
    @Nullable
    Object deleteConversationMessages(@NotNull String lid, long from, long to, @NotNull Continuation<? super Unit> continuation);

    @Query("Update chat_msg set filename = :filename where lid = :lid and url = :url")
    @Nullable
    Object updateMessageFilename(@NotNull String url, @NotNull String lid, @NotNull String filename, @NotNull Continuation<? super Unit> continuation);

    /**
     * Rows come newest first by d_time, and "limit start,limitNum" skips start rows and returns up
     * to limitNum. For example, start 20 and limitNum 20 gives the 21st to 40th newest messages in
     * which to is the sender or the receiver.
     */
    @Query("select * from chat_msg where lid= :lid and (from_id = :to or to_id = :to) order by d_time desc limit :start,:limitNum")
    @Nullable
    Object getChatMessagesByLid(@NotNull String lid, long to, int start, int limitNum, @NotNull Continuation<? super List<ChatMessage>> continuation);

    /**
     * Same filter and order as getChatMessagesByLid with the offset fixed at 0, so it returns only
     * the limitNum newest messages.
     */
    @Query("select * from chat_msg where lid= :lid and (from_id = :to or to_id = :to) order by d_time desc limit :limitNum")
    @Nullable
    Object getRecentMessages(long to, @NotNull String lid, int limitNum, @NotNull Continuation<? super List<ChatMessage>> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertMessage(@NotNull ChatMessage chatMessage, @NotNull Continuation<? super Unit> continuation);

    /**
     * Writing d_time together with the status moves the message's place in the d_time-ordered
     * reads above.
     */
    @Query("UPDATE chat_msg SET msg_status = :msgStatus, d_time = :time WHERE mid = :mid")
    @Nullable
    Object updateMsgStatusByMid(long time, @NotNull String mid, int msgStatus, @NotNull Continuation<? super Unit> continuation);

    @Query("delete from chat_msg where lid=:lid")
    @Nullable
    Object deleteMessagesByLid(@NotNull String lid, @NotNull Continuation<? super Unit> continuation);

    /**
     * Each message is matched by its primary key. Objects with no stored row are not inserted by
     * an update.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object updateMessages(@NotNull List<ChatMessage> chatMessageList, @NotNull Continuation<? super Unit> continuation);

    @Query("Update chat_msg SET is_read = 1 WHERE lid = :lid and mid = :midx")
    @Nullable
    Object markMessageRead(@NotNull String lid, @NotNull String midx, @NotNull Continuation<? super Unit> continuation);

    @Query("Update chat_msg SET msg_status = :msgStatus WHERE mid = :mid")
    @Nullable
    Object updateMsgStatus(int msgStatus, @NotNull String mid, @NotNull Continuation<? super Unit> continuation);
}
