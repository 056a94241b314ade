/*
 * Decides whether purchases include either unlocking subscription, uall_yearly or uall_monthly, by
 * comparing the string from each Purchase's a() case-insensitively. Two overloads accept either a
 * PurchasesResult or a raw list.
 */
package com.evvinia.util;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingHelper {
    public static Boolean isAnyUnlocked(Purchase.PurchasesResult allPurchases) {
        // A null result or list, or an empty list, yields false.
        if (allPurchases == null || allPurchases.getPurchasesList() == null)
            return false;
        for (Purchase item : allPurchases.getPurchasesList()) {
            if (item.a().equalsIgnoreCase("uall_yearly") || item.a().equalsIgnoreCase("uall_monthly")) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isAnyUnlocked(List<Purchase> allPurchases) {
        if (allPurchases != null) {
            for (Purchase item : allPurchases) {
                if (item.a().equalsIgnoreCase("uall_yearly") || item.a().equalsIgnoreCase("uall_monthly")) {
                    return true;
                }
            }
        }
        return false;
    }
}
