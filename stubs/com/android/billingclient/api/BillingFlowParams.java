// Stand-in for Play Billing's BillingFlowParams.
package com.android.billingclient.api;

public class BillingFlowParams {
    /**
     * Public here so tests can read them; the library keeps these behind getters.
     */
    public String sku;
    public String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder a(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder b(String type) {
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
