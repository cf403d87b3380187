/*
 * Declares the Room operations on the search_history table, each scoped by user_id: add a search
 * entry, clear a user's entries and read that user's five latest by time. SearchHistoryDaoImpl
 * implements these calls, and callers get results through the Continuation.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.HistorySearch;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SearchHistoryDao {

    /**
     * 插入搜索记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertSearch(@NotNull HistorySearch Search, @NotNull Continuation<? super Unit> $completion);

    /**
     * 删除指定用户的搜索记录
     */
    @Query("Delete from search_history Where user_id = :uid")
    @Nullable
    Object deleteSearchesByUser(@NotNull String uid, @NotNull Continuation<? super Integer> $completion);

    /**
     * 获取最近搜索记录
     *
     * @param uid 用户ID
     * @return 返回搜索记录列表
     */
    @Query("Select * from search_history Where user_id = :uid Order by time DESC limit 5")
    @Nullable
    Object getRecentSearches(@NotNull String uid, @NotNull Continuation<? super List<HistorySearch>> $completion);
}
