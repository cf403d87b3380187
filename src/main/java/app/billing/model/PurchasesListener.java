package app.billing.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * 订单更新回调
 */
public interface PurchasesListener {

    /**
     * @param billingResult 包含此操作的结果
     * @param purchases 购买信息，可能为 null
     */
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
