// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    /**
     * Takes a bare sku, while the library's constructor parses purchase JSON and a signature.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
