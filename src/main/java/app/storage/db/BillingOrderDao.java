/*
 * Declares Room data access for the BillingOrder table. Each method takes a Kotlin Continuation
 * and returns Object, so Kotlin callers use them as suspend functions, and Room generates the SQL
 * work from the annotations.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.BillingOrder;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BillingOrderDao {
    /**
     * REPLACE means that inserting an order whose key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertOrder(@NotNull BillingOrder billingOrder, @NotNull Continuation<? super Unit> continuation);

    @Query("select * from BillingOrder where user_id=:userId")
    @Nullable
    Object getOrdersByUser(@NotNull String userId, @NotNull Continuation<? super List<BillingOrder>> continuation);

    @Query("update BillingOrder set status=:status where purchase_id=:purchaseId")
    @Nullable
    Object updateOrderStatus(@NotNull String purchaseId, @NotNull Continuation continuation);

    /**
     * Room expands the list into one bound placeholder per id, so only rows whose order_id equals
     * one of the given strings are removed.
     */
    @Query("delete from BillingOrder where order_id in (:orders)")
    @Nullable
    Object deleteOrders(@NotNull List<String> orders, @NotNull Continuation<? super Unit> continuation);

    /**
     * Both conditions must hold, so if several users share a purchase id, only the given user's
     * row is deleted.
     */
    @Query("delete from BillingOrder where purchase_id == :purchaseId and user_id = :userId")
    @Nullable
    Object deleteByPurchaseAndUser(@NotNull String purchaseId, @NotNull String userId, @NotNull Continuation<? super Unit> continuation);
}
