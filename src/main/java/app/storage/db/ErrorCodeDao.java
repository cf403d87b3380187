/*
 * Room DAO for error_code rows: it counts them, fetches one by code and scope, and bulk-inserts,
 * each as a suspending call resolved through the Continuation.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

import com.norrira.lite.app_base.storage.db.entities.ErrorCode;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ErrorCodeDao {
    @Query("SELECT COUNT() FROM error_code")
    @Nullable
    Object countErrorCodes(@NotNull Continuation<? super Integer> continuation);

    @Query("SELECT * FROM error_code WHERE code = :code AND scope = :scope")
    @Nullable
    Object getErrorCode(int code, @NotNull String scope, @NotNull Continuation<? super ErrorCode> continuation);

    /**
     * onConflict 1 is Room's REPLACE strategy, so an inserted row that clashes with a stored one
     * overwrites it.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertErrorCodes(@NotNull ArrayList arrayList, @NotNull Continuation continuation);
}
