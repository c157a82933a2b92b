/*
 * Runs the launch screen. It colours the status bar, tries to build a billing client that reports
 * purchase updates to purchaseListener, and starts that client's connection. It then prepares the
 * local database and, after 1.5 seconds, hands control to a SplashNavigator whose case depends on
 * the isFirstTime preference. Any exception during billing setup is printed and ignored, so the
 * database step and navigation still run. queryActiveSubscriptions needs billingClient to have
 * been built first and does nothing while the field is null.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.listeners.PurchaseQueryListener;

import kotlin.jvm.internal.Ref;

import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import app.database.TrackerDatabase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import app.listeners.PurchaseUpdateListener;

import locale.LocaleHelper;
import androidx.core.content.ContextCompat;

import app.listeners.BillingSetupListener;
import app.listeners.SplashNavigator;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public BillingClient billingClient;
    /**
     * Created together with the activity, so it exists before onCreate builds the billing client
     * that reports to it.
     */
    public final PurchaseUpdateListener purchaseListener =
            new PurchaseUpdateListener(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme));

        try {

            PurchaseUpdateListener purchaseUpdateListener = this.purchaseListener;

            PendingPurchasesParams params =
                    new PendingPurchasesParams(false);

            if (purchaseUpdateListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }

            // The client is built only when this flag is set; otherwise the exception below is
            // caught a few lines later and billingClient stays null.
            if (params.oneTimeProductsEnabled) {
                this.billingClient =
                        (purchaseUpdateListener != null)
                                ? new BillingClient(params, this, purchaseUpdateListener)
                                : new BillingClient(params, this);


                this.billingClient.startConnection(new BillingSetupListener(this, 1));

            } else {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported."
                );
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        TrackerDatabase db = new TrackerDatabase(this);
        // Runs on every launch, whatever happened during billing setup.
        db.prepareDatabase(false);


        // The flag defaults to true, so a device with no stored value takes the first-time path
        // with navigator case 0.
        if (AppUtils.getPreferences(this).getBoolean("isFirstTime", true)) {
            // first time task
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted on the main looper, so the navigator runs on the UI thread after 1500 ms.
            handler.postDelayed(new SplashNavigator(this, 0), 1500);

        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SplashNavigator(this, 1), 1500);
        }


    }

    public void queryActiveSubscriptions() {
        BillingClient billingClient = this.billingClient;
        // Without a client nothing is queried.
        if (billingClient != null) {

            String productType = "subs";

            // Empty holder handed to the query listener along with case 4.
            Ref.ObjectRef data = new Ref.ObjectRef();

            try {
                // The query is asynchronous: its results go to the listener later, so this method
                // returns before any purchase data exists.
                billingClient.queryPurchasesAsync(productType, new PurchaseQueryListener(data, 4, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

}
