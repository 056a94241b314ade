/*
 * Robolectric tests that drive the app's screens against the stubbed billing, support and
 * indicator classes. They cover the first-run welcome flow, country pages locked or unlocked by
 * owned subscriptions, and the upgrade screen's toolbar, feature pages and dots. They also cover
 * its purchase buttons and results and its rate and up actions. The helpers open activities, read
 * the next started activity, and pull drawable resource ids and text out of views.
 */
package com.evvinia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.android.billingclient.api.*;
import com.evvinia.activity.*;
import com.evvinia.model.*;
import com.evvinia.util.PrefsHelper;
import com.suryaexim.vpn.sites.unblock.R;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The owned list is static, so without clearing, a purchase added by one test would unlock
     * screens in the next.
     */
    @After
    public void ownNothing() {
        BillingClient.owned.clear();
    }

    // As Android starts the app: the manifest's launcher entry, resolved by the package manager.
    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setClassName makes the launch intent target the resolved class; setup() runs the
        // activity through create, start and resume before returning.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent.setClassName(app, name)).setup().get();
    }

    private <T extends Activity> T open(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls give successive
     * starts; with nothing started it gives null and this throws.
     */
    private String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Builds the page view for a position into a throwaway container, apart from whichever page
     * the pager shows; this relies on the adapter returning the view itself from instantiateItem.
     */
    private View page(Activity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        return (View) pager.getAdapter().instantiateItem(new FrameLayout(activity), position);
    }

    private void assertOpensMain(Activity welcome) {
        assertFalse(PrefsHelper.getBoolean(PrefsHelper.keyShowWelcome, true));
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstLaunchShowsWelcome() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity && main.isFinishing());
        assertEquals(welcomeActivity.class.getName(), started(main));
        Activity welcome = open(welcomeActivity.class);
        View skip = welcome.findViewById(R.id.txt_skip), next = welcome.findViewById(R.id.txt_next);
        for (int step = 0; step < 3; step++) { // NEXT, then BACK, then SKIP
            // Traced: step 0 is the first screen and NEXT moves on; step 1 is the second screen,
            // where the left button reads BACK and returns; step 2 is the first screen again,
            // where that same button reads SKIP and ends the flow.
            boolean first = step != 1;
            assertEquals(first ? View.VISIBLE : View.GONE, welcome.findViewById(R.id.ly_screen_first).getVisibility());
            assertEquals(first ? View.GONE : View.VISIBLE, welcome.findViewById(R.id.ly_screen_second).getVisibility());
            assertEquals(first ? "SKIP NEXT" : "BACK DONE", text(skip) + " " + text(next));
            assertEquals(first ? R.drawable.dot_sel : R.drawable.dot, image(welcome.findViewById(R.id.img_pointer_first)));
            assertEquals(first ? R.drawable.dot : R.drawable.dot_sel, image(welcome.findViewById(R.id.img_pointer_second)));
            (step == 0 ? next : skip).performClick();
        }
        assertOpensMain(welcome);

        // The flag is reset to replay the flow: the first NEXT reaches the second screen, where
        // the same button reads DONE and ends it.
        PrefsHelper.putBoolean(PrefsHelper.keyShowWelcome, true);
        welcome = open(welcomeActivity.class);
        welcome.findViewById(R.id.txt_next).performClick();
        welcome.findViewById(R.id.txt_next).performClick();
        assertOpensMain(welcome);
    }

    @Test
    public void laterLaunchShowsCountriesLockedUntilSubscribed() throws Exception {
        PrefsHelper.putBoolean(PrefsHelper.keyShowWelcome, false);
        // The null pass owns nothing and expects pro icons; each sku pass owns one subscription
        // and expects normal icons.
        for (String owned : new String[] {null, "uall_monthly", "uall_yearly"}) {
            // Cleared on every pass, or the previous pass's purchase would still count.
            BillingClient.owned.clear();
            if (owned != null) BillingClient.owned.add(new Purchase(owned));
            // The billing stub calls onBillingSetupFinished(0) inside startConnection, so the
            // unlocked adapter is already set when launch returns.
            Activity main = launch();
            assertEquals(Country.values().length, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
            for (Country country : Country.values()) {
                View page = page(main, country.ordinal());
                assertEquals(main.getString(country.getLabelRes()), text(page.findViewById(R.id.countryTitle)));
                assertEquals(owned != null ? country.getIconRes() : country.getProIconRes(), image(page.findViewById(R.id.countryImage)));
            }
        }
        Activity main = launch();
        main.findViewById(R.id.upgrade).performClick();
        assertEquals(UpgradeActivity.class.getName(), started(main));
    }

    @Test
    public void upgradeShowsToolbarFeaturesAndDots() {
        UpgradeActivity activity = open(UpgradeActivity.class);
        int options = activity.getActionBar().getDisplayOptions();
        // Masking both flags requires home-as-up to be on and the title to be off.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, options & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
        assertEquals(R.drawable.back, shadowOf(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        View tallest = page(activity, 0); // all pages are alike
        // A spec of 0 is UNSPECIFIED with size 0, so the page reports its natural height, which
        // the pager's height must equal.
        tallest.measure(0, 0);
        assertEquals(tallest.getMeasuredHeight(), pager.getHeight());
        ViewGroup dots = (ViewGroup) activity.findViewById(R.id.dots_indicator);
        assertEquals(Feature.values().length, dots.getChildCount());
        for (Feature feature : Feature.values()) {
            View page = page(activity, feature.ordinal());
            assertEquals(activity.getString(feature.getTitleRes()), text(page.findViewById(R.id.featureTitle)));
            assertEquals(feature.getIconRes(), image(page.findViewById(R.id.featureImage)));
            // Selecting a page should re-mark the dots through the indicator's page listener. For
            // ordinal 0 the item does not change, so the test checks the marks set when the
            // indicator was attached.
            pager.setCurrentItem(feature.ordinal());
            for (int i = 0; i < dots.getChildCount(); i++) {
                assertEquals(i == feature.ordinal() ? R.drawable.dot_sel : R.drawable.dot, image(dots.getChildAt(i)));
            }
        }
    }

    @Test
    public void purchaseButtonsStartUnpaidFlowsOrWarnWhenBillingNotReady() {
        UpgradeActivity activity = open(UpgradeActivity.class);
        // Reads the activity's private client so the test can see the last flow and end the
        // connection.
        BillingClient billingClient = ReflectionHelpers.getField(activity, "billingClient");
        activity.findViewById(R.id.requestPurchaseMonthly).performClick();
        assertEquals("uall_monthly subs", billingClient.lastFlow.sku + " " + billingClient.lastFlow.type);
        activity.findViewById(R.id.requestPurchaseYearly).performClick();
        assertEquals("uall_yearly subs", billingClient.lastFlow.sku + " " + billingClient.lastFlow.type);
        // The stub answers every flow with code 1 and no purchases, which must leave the screen
        // open.
        assertFalse(activity.isFinishing());
        billingClient.endConnection();
        activity.findViewById(R.id.requestPurchaseMonthly).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Billing service not setup correctly"));
    }

    @Test
    public void ownedOrNewSubscriptionClosesUpgrade() {
        BillingClient.owned.add(new Purchase("uall_monthly"));
        assertTrue(open(UpgradeActivity.class).isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("All VPN profiles already unlocked"));
        BillingClient.owned.clear();

        UpgradeActivity activity = open(UpgradeActivity.class);
        // Neither a code 0 with an unknown sku nor a non-zero code with a known sku may close the
        // screen; only code 0 with uall_yearly does.
        activity.onPurchasesUpdated(0, Arrays.asList(new Purchase("other_sku")));
        activity.onPurchasesUpdated(1, Arrays.asList(new Purchase("uall_yearly")));
        assertFalse(activity.isFinishing());
        activity.onPurchasesUpdated(0, Arrays.asList(new Purchase("uall_yearly")));
        assertEquals("All VPN profiles unlocked successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeHomeGoesUpAndRateOpensStore() {
        UpgradeActivity activity = open(UpgradeActivity.class);
        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.example.proxyapp", shadowOf(activity).getNextStartedActivity().getDataString());
        // The home item must navigate up to the parent, MainActivity, and finish this screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }
}
