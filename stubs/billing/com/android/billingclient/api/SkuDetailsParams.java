// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private String skuType;
    private List<String> skusList = new ArrayList<>();

    public String getSkuType() {
        return skuType;
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        /**
         * Play Billing throws when the type or list was not set; here the type stays null.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
