/*
 * Wraps one purchase record given as JSON text, keeping both the raw string and its parsed
 * JSONObject. The constructor parses and validates the record, and each getter reads one field
 * from the parsed object. Equality, hashing and toString work on the raw text only. PurchaseResult
 * groups a response code, a debug message and a list of these records that may be null.
 */
package app.billing.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringDecoder;

public class PurchaseInfo {

    public final String json;
    public final JSONObject jsonObject;

    /**
     * Plain holder with no checks; purchases may be null, so callers must test it before
     * iterating.
     */
    public static final class PurchaseResult {
        public final int responseCode;
        public final String debugMessage;
        public final List<PurchaseInfo> purchases;

        public PurchaseResult(int responseCode, String debugMessage, @Nullable List<PurchaseInfo> purchases) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
            this.purchases = purchases;

        }
    }

    public PurchaseInfo(@NonNull String purchaseData) throws JSONException {
        json = purchaseData;
        jsonObject = new JSONObject(json);
        // optString returns an empty string for a missing key, so a record without a product ID or
        // a token is rejected here; text that is not valid JSON has already failed one line
        // earlier with JSONException.
        if (TextUtils.isEmpty(getProductId())) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(getPurchaseToken())) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * 获取购买时间
     */
    public long getPurchaseTime() {
        // optLong yields 0 when the key is absent or not numeric.
        return jsonObject.optLong(StringDecoder.decode(""));
    }

    /**
     * 获取Order ID
     */
    public String getOrderId() {
        return jsonObject.optString(StringDecoder.decode(""));
    }

    /**
     * 获取商品ID
     */
    public String getProductId() {
        return jsonObject.optString(StringDecoder.decode(""));
    }

    /**
     * 获取订单的token
     */
    public String getPurchaseToken() {
        return jsonObject.optString(StringDecoder.decode(""));
    }

    public final String getDeveloperPayload() {
        return jsonObject.optString(StringDecoder.decode(""));
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo that = (PurchaseInfo) obj;
        // Compares the raw strings, so two records with the same fields in another key order or
        // spacing are unequal; hashCode uses the same string, so the two stay consistent.
        return TextUtils.equals(json, that.json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(json);
        return valueOf.length() != 0 ? StringDecoder.decode("").concat(valueOf) : new String(StringDecoder.decode(""));
    }
}
