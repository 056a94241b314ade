// Stand-in for Play Billing's BillingClient: no store; owns what a test adds; flows answer unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final List<Purchase> owned = new ArrayList<>();

    private PurchasesUpdatedListener listener;
    private boolean ready;
    public BillingFlowParams lastFlow;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Setup succeeds synchronously inside this call, while the library reports it later, after
        // connecting to the store.
        stateListener.onBillingSetupFinished(0);
    }

    public boolean isReady() {
        return ready;
    }

    public int isFeatureSupported(String feature) {
        return 0;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // The type is ignored here, and every owned purchase is returned.
        return new Purchase.PurchasesResult(new ArrayList<>(owned));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastFlow = params;
        listener.onPurchasesUpdated(1, null);
        return 1;
    }

    public void endConnection() {
        ready = false;
    }

    public static class Builder {
        private final BillingClient client = new BillingClient();

        public Builder setListener(PurchasesUpdatedListener listener) {
            client.listener = listener;
            return this;
        }

        public BillingClient build() {
            return client;
        }
    }
}
