/*
 * Starting screen of the app. On first run it opens the welcome screen and closes itself;
 * otherwise it shows a pager of country pages and asks billing which subscriptions are owned. The
 * pager is filled once as locked. It is filled again when billing setup reports code 0, with the
 * unlock flag computed by BillingHelper from the "subs" purchases. The billing connection opened
 * in onCreate is closed in onDestroy.
 */
package com.evvinia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evvinia.adapter.CountryPagerAdapter;
import com.evvinia.util.BillingHelper;
import com.evvinia.util.PrefsHelper;
import com.suryaexim.vpn.sites.unblock.R;

import java.util.List;

public class MainActivity extends AppCompatActivity implements BillingClientStateListener, PurchasesUpdatedListener {
    private ViewPager viewPager;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true, so a fresh install with nothing stored goes to the welcome
        // screen. The early return skips the layout and billing setup and leaves billingClient
        // null, which is why onDestroy checks it.
        if (PrefsHelper.getBoolean(PrefsHelper.keyShowWelcome, true)) {
            startActivity(new Intent(this, welcomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new CountryPagerAdapter(this, false));

        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == 0) {
            viewPager.setAdapter(new CountryPagerAdapter(this, BillingHelper.isAnyUnlocked(billingClient.queryPurchases("subs"))));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

    }

    public void upgrade(View view) {
        startActivity(new Intent(this, UpgradeActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
