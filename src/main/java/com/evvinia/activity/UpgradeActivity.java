/*
 * Shows a subscription upsell screen: a feature carousel with a dot indicator and two buttons that
 * start Play Billing subscription purchases. onCreate builds the BillingClient and starts its
 * connection. The activity is both the connection listener and the purchase listener, so setup
 * completion and purchase results come back here. queryPurchases checks existing subscriptions
 * when setup finishes and on every resume or restart. Both it and onPurchasesUpdated close the
 * screen once BillingHelper reports an unlocking subscription. onDestroy ends the connection and
 * nulls the client, which the null checks in each billing path rely on.
 */
package com.evvinia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evvinia.adapter.EnhancedWrapContentViewPager;
import com.evvinia.adapter.FeaturePagerAdapter;
import com.evvinia.util.BillingHelper;
import com.suryaexim.vpn.sites.unblock.R;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class UpgradeActivity extends AppCompatActivity implements BillingClientStateListener, PurchasesUpdatedListener {
    private ImageButton monthlyButton;
    private Button yearlyButton;
    private EnhancedWrapContentViewPager viewPager;
    private CircleIndicator dotsIndicator;

    private BillingClient billingClient;
    /**
     * Last result of queryPurchases; it is overwritten on each query and read only within that
     * same call.
     */
    private Purchase.PurchasesResult purchasesResult;

    /**
     * Starts the purchase flow for the given product id, which is passed to the builder's a() with
     * "subs" passed to b(). It needs a ready client and a 0 (OK) result from the subscriptions
     * feature check. Otherwise, including before setup finishes or after onDestroy, it only shows
     * a toast. The purchase outcome arrives later in onPurchasesUpdated.
     */
    private void launchPurchase(String skuDaily) {
        if (billingClient != null && billingClient.isReady() && billingClient.isFeatureSupported("subscriptions") == 0) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .a(skuDaily)
                    .b("subs").build();
            billingClient.launchBillingFlow(this, params);
        } else {
            Toast.makeText(UpgradeActivity.this, "Billing service not setup correctly, Please try again after some time.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing until the connection is ready, so during first start the call from onResume is
     * a no-op and the check runs from onBillingSetupFinished instead. If any returned subscription
     * is one of the two unlocking products, the user is told and the activity finishes.
     */
    private void queryPurchases() {
        if (billingClient != null && billingClient.isReady()) {
            purchasesResult = billingClient.queryPurchases("subs");
            if (purchasesResult != null && purchasesResult.getPurchasesList() != null && BillingHelper.isAnyUnlocked(purchasesResult)) {
                Toast.makeText(UpgradeActivity.this, "All VPN profiles already unlocked. Kindly restart the app!", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Only an OK code (0) with a non-null list is inspected; other codes return without any
        // message and leave the screen open.
        if (responseCode == 0) {
            if (purchases != null) {
                if (BillingHelper.isAnyUnlocked(purchases)) {
                    Toast.makeText(UpgradeActivity.this, "All VPN profiles unlocked successfully!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Setup callback for startConnection; the purchase query runs only on an OK code.
        if (billingClient != null && billingClient.isReady()) {
            if (responseCode == 0) {
                queryPurchases();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.back);

        monthlyButton = findViewById(R.id.requestPurchaseMonthly);
        yearlyButton = findViewById(R.id.requestPurchaseYearly);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FeaturePagerAdapter(this));

        //Bind pageView with dots.
        dotsIndicator = findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);

        // The activity is registered as purchase listener here and as state listener in
        // startConnection. Setup completes asynchronously, and onBillingSetupFinished then
        // triggers the first purchase query.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(this);

        monthlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These ids must match the two checked in BillingHelper, or a completed purchase
                // would not be recognized and the screen would stay open.
                launchPurchase("uall_monthly");
            }
        });
        yearlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPurchase("uall_yearly");
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {

            try {
                billingClient.endConnection();
            } catch (Exception e) {

            } finally {
                // Runs even if endConnection throws, so later clicks or callbacks see a null
                // client and take their guarded paths.
                billingClient = null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow set in onCreate returns to this activity's declared parent.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        queryPurchases();
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryPurchases();
    }

    /**
     * Has a public View-parameter signature suited to an android:onClick binding. Opens the store
     * listing through a market: intent and falls back to the web URL when no app handles that
     * scheme.
     */
    public void rateMe(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.proxyapp")));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.proxyapp")));
        }
    }
}
