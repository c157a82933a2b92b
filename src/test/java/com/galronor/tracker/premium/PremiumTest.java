/*
 * Exercises PremiumActivity, the splash launch and the Me tab against the BillingClient used by
 * these tests. setUp publishes two subscription products with their prices before any screen
 * opens. A plan row's tap records a ProxyBillingActivity intent whose SKU extra names the product.
 * completePurchaseFlow then delivers the result code, after which the app writes
 * pref_key_purchase_status and may open MainActivity. Every test reads the outcome back from that
 * preference and from recorded intents, so popping or draining recorded intents in the right order
 * decides what each assertion sees.
 */
package com.galronor.tracker.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivity;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.SplashActivity;
import com.galronor.tracker.map.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import utils.AppUtils;

/** J24-J26: the Premium screen, its purchases on the billing stand-in, and the splash's status refresh. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Each product is published with its id, the subs type and a price string. The Premium
        // screen shows these strings unchanged in its price rows.
        BillingClient.publishProduct(context, "monthly_subscription", "subs", "$4.99");
        BillingClient.publishProduct(context, "yearly_subscription", "subs", "$29.99");
    }

    /**
     * The is_from_premium value chooses which set of plan rows the screen shows. Idling lets
     * product details that arrive through posted callbacks fill the prices.
     */
    private PremiumActivity open(String from) {
        Intent intent = new Intent(context, PremiumActivity.class).putExtra("is_from_premium", from);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Pops every recorded start, so a later getNextStartedActivity sees only starts made after
     * this call. The loop body is empty on purpose; the condition does the work.
     */
    private static void drainStarted(android.app.Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens opened so far
        }
    }

    private SharedPreferences prefs() {
        return AppUtils.getPreferences(context);
    }

    /** J24: three background pages with three dots, the rows of the entry point, prices, close. */
    @Test
    public void opensWithThreePagesAndTheRowsOfItsEntryPoint() {
        // Opened from screenProfile, the screen shows the rows without the watch-video option.
        PremiumActivity fromMe = open("screenProfile");
        assertEquals(3, ((ViewPager) fromMe.findViewById(R.id.viewPagePremium)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) fromMe.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(View.VISIBLE, fromMe.findViewById(R.id.llWithOutWatchVideo).getVisibility());
        assertEquals(View.GONE, fromMe.findViewById(R.id.llWithWatchVideo).getVisibility());
        assertEquals("$4.99", ((TextView) fromMe.findViewById(R.id.txtMonthlySub)).getText().toString());
        assertEquals("$29.99", ((TextView) fromMe.findViewById(R.id.txtYearlySub)).getText().toString());

        // Opened from screenRunInDetail, the screen shows the rows with the video option, which
        // carry their own yearly price field.
        PremiumActivity fromRun = open("screenRunInDetail");
        assertEquals(View.GONE, fromRun.findViewById(R.id.llWithOutWatchVideo).getVisibility());
        assertEquals(View.VISIBLE, fromRun.findViewById(R.id.llWithWatchVideo).getVisibility());
        assertEquals("$29.99", ((TextView) fromRun.findViewById(R.id.txtYearlySubWithVideo)).getText().toString());

        fromRun.findViewById(R.id.imgClose).performClick();
        assertTrue(fromRun.isFinishing());
    }

    /** J26: a fresh install owns nothing, so the launch stores "unpaid" and the Me tab offers Premium. */
    @Test
    public void launchOnAFreshInstallStoresUnpaidAndTheMeTabShowsThePremiumRow() {
        // The status is preset to true so the assertion proves the launch overwrote it with the
        // owned-nothing result.
        prefs().edit().putBoolean("pref_key_purchase_status", true).putBoolean("isFirstTime", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the main looper's clock by 1600 ms lets the splash's delayed and posted work,
        // including the status refresh, run.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertFalse(prefs().getBoolean("pref_key_purchase_status", true));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Because the stored status is unpaid, the Me tab shows its Premium row.
        main.findViewById(R.id.llBottomMe).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llPremium).getVisibility());
    }

    /** J25: the monthly row starts the purchase flow of the monthly product; the yearly row the yearly one. */
    @Test
    public void planRowsStartTheFlowOfTheirProduct() {
        PremiumActivity activity = open("screenProfile");
        activity.findViewById(R.id.llMonthlySub).performClick();
        ShadowLooper.idleMainLooper();
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // The SKU extra of the recorded billing intent names the product whose flow was started.
        assertEquals("monthly_subscription", flow.getStringExtra("SKU"));

        // Code 1 is the billing library's user-cancelled response. It ends the open monthly flow
        // without a purchase, so the yearly tap can start a new flow.
        activity.billingClient.completePurchaseFlow(1);
        activity.findViewById(R.id.llYearlySub).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("yearly_subscription", shadowOf(activity).getNextStartedActivity().getStringExtra("SKU"));
    }

    /** J25: a bought subscription is acknowledged, stored as paid, and the main screen opens. */
    @Test
    public void purchaseIsAcknowledgedStoredAndOpensMain() {
        PremiumActivity activity = open("screenProfile");
        activity.findViewById(R.id.llMonthlySub).performClick();
        ShadowLooper.idleMainLooper();
        // The flow intent is popped here, so the next read returns whatever the purchase result
        // starts.
        shadowOf(activity).getNextStartedActivity();

        // Code 0 is the billing library's OK response. It delivers the monthly purchase, which the
        // activity acknowledges, stores as paid, answers by starting MainActivity, and then
        // finishes.
        activity.billingClient.completePurchaseFlow(0);
        ShadowLooper.idleMainLooper();

        assertTrue(prefs().getBoolean("pref_key_purchase_status", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A cancelled flow records nothing: the status stays unpaid and the screen stays. */
    @Test
    public void cancelLeavesTheStatusUnpaid() {
        PremiumActivity activity = open("screenProfile");
        activity.findViewById(R.id.llYearlySub).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(activity).getNextStartedActivity();

        // A user-cancelled result must leave the stored status, the recorded starts and the screen
        // unchanged.
        activity.billingClient.completePurchaseFlow(1);
        ShadowLooper.idleMainLooper();

        assertFalse(prefs().getBoolean("pref_key_purchase_status", false));
        // The flow intent was already popped, so null proves the cancel started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Owned subscriptions are read back: at the next launch and on the Premium screen the status is paid. */
    @Test
    public void ownedSubscriptionIsReadBackAsPaid() {
        PremiumActivity buyer = open("screenProfile");
        buyer.findViewById(R.id.llYearlySub).performClick();
        ShadowLooper.idleMainLooper();
        // The successful result makes the yearly subscription owned in the billing client, which
        // later queries read back.
        buyer.billingClient.completePurchaseFlow(0);
        ShadowLooper.idleMainLooper();

        // The status is cleared to prove the splash restores it from owned purchases rather than
        // keeping the old value.
        prefs().edit().putBoolean("pref_key_purchase_status", false).putBoolean("isFirstTime", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(prefs().getBoolean("pref_key_purchase_status", false));

        // The status is cleared again; opening the Premium screen alone must set it back to paid
        // from its own purchase query.
        prefs().edit().putBoolean("pref_key_purchase_status", false).commit();
        PremiumActivity again = open("screenProfile");
        assertTrue(prefs().getBoolean("pref_key_purchase_status", false));
        // Everything the new screen started while opening is drained, so the next assertion sees
        // only what the yearly tap starts.
        drainStarted(again);
        again.findViewById(R.id.llYearlySub).performClick();
        ShadowLooper.idleMainLooper();
        assertNull("an owned product opens no second flow", shadowOf(again).getNextStartedActivity());
    }
}
