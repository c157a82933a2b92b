/*
 * Runs the premium purchase screen. It inflates the layout, checks eleven required child views,
 * and shows a background image pager with tab indicators, while the "is_from_premium" extra picks
 * which of two option groups is visible. It then creates a BillingClient with a shared purchase
 * listener and starts its connection. The close button and three subscription rows are wired to
 * PremiumClickListener instances with indices 0 to 3. queryProductDetails and consumePurchase both
 * depend on the billingClient that onCreate sets, and each sends its result to a PremiumCallbacks
 * built with its own index.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;
import locale.LocaleHelper;

import adapter.PremiumBgAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import java.util.Collections;
import com.google.android.material.tabs.TabLayout;
import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import ui.databinding.ActivityPremiumBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryParamsBuilder;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.BillingSetupListener;
import app.listeners.PageChangeListener;
import app.listeners.PremiumCallbacks;
import app.listeners.PremiumClickListener;

public final class PremiumActivity extends AppCompatActivity {

    /**
     * Set only once all eleven required views are found.
     */
    public ActivityPremiumBinding binding;
    /**
     * Null until onCreate reaches the billing setup. queryProductDetails and consumePurchase
     * assert it is non-null and throw otherwise.
     */
    public BillingClient billingClient;
    /**
     * Drawable IDs of the three background pages. The same array is handed to PremiumBgAdapter.
     */
    public int[] backgroundImageIds;
    /**
     * Created with the instance, before onCreate, so it already exists when the BillingClient is
     * built and can serve as that client's purchase listener. Its index 0 differs from the 1 and 3
     * passed to the per-call callbacks further down.
     */
    public final PremiumCallbacks purchaseListener = new PremiumCallbacks(this,FIRST_PAGE_INDEX);
    /**
     * Index shared by the close button, page change, billing setup and purchase listeners.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request and flags come before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(1);
        getWindow().setFlags(
                512,
                512
        );
        View view = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // missingId always names the view about to be looked up, so the first null lookup falls
        // through to the exception with that ID.
        int missingId = R.id.imgClose;
        AppCompatImageView imgClose = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgClose);
        if (imgClose != null) {
            missingId = R.id.llMonthlySub;
            LinearLayout llMonthlySub = (LinearLayout) AppUtils.findChildViewById(view, R.id.llMonthlySub);
            if (llMonthlySub != null) {
                missingId = R.id.llWithOutWatchVideo;
                LinearLayout llWithOutWatchVideo = (LinearLayout) AppUtils.findChildViewById(view,
                        R.id.llWithOutWatchVideo);
                if (llWithOutWatchVideo != null) {
                    missingId = R.id.llWithWatchVideo;
                    LinearLayout llWithWatchVideo = (LinearLayout) AppUtils.findChildViewById(view,
                            R.id.llWithWatchVideo);
                    if (llWithWatchVideo != null) {
                        missingId = R.id.llYearlySub;
                        LinearLayout llYearlySub = (LinearLayout) AppUtils.findChildViewById(view, R.id.llYearlySub);
                        if (llYearlySub != null) {
                            missingId = R.id.llYearlySubWithVideo;
                            LinearLayout llYearlySubWithVideo = (LinearLayout) AppUtils.findChildViewById(view,
                                    R.id.llYearlySubWithVideo);
                            if (llYearlySubWithVideo != null) {
                                missingId = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) AppUtils.findChildViewById(view, R.id.tab_layout);
                                if (tabLayout != null) {
                                    missingId = R.id.txtMonthlySub;
                                    AppCompatTextView txtMonthlySub = (AppCompatTextView) AppUtils
                                            .findChildViewById(view, R.id.txtMonthlySub);
                                    if (txtMonthlySub != null) {
                                        missingId = R.id.txtYearlySub;
                                        AppCompatTextView txtYearlySub = (AppCompatTextView) AppUtils
                                                .findChildViewById(view, R.id.txtYearlySub);
                                        if (txtYearlySub != null) {
                                            missingId = R.id.txtYearlySubWithVideo;
                                            AppCompatTextView txtYearlySubWithVideo = (AppCompatTextView) AppUtils
                                                    .findChildViewById(view, R.id.txtYearlySubWithVideo);
                                            if (txtYearlySubWithVideo != null) {
                                                missingId = R.id.viewPagePremium;
                                                ViewPager viewPagePremium = (ViewPager) AppUtils
                                                        .findChildViewById(view, R.id.viewPagePremium);
                                                if (viewPagePremium != null) {
                                                    // The root is cast to LinearLayout. A layout with a
                                                    // different root type throws ClassCastException here
                                                    // instead.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new ActivityPremiumBinding(root, imgClose,
                                                            llMonthlySub, llWithOutWatchVideo, llWithWatchVideo,
                                                            llYearlySub, llYearlySubWithVideo, tabLayout,
                                                            txtMonthlySub, txtYearlySub, txtYearlySubWithVideo,
                                                            viewPagePremium);
                                                    setContentView(binding.root);
                                                    // When a window insets controller is available, the
                                                    // status bar icons are set to the non-light
                                                    // appearance. A null controller leaves them as they
                                                    // are.
                                                    View decorView = getWindow().getDecorView();
                                                    Intrinsics.checkNotNullExpressionValue(decorView,
                                                            "getDecorView(...)");
                                                    WindowInsetsControllerCompat windowInsetsController =
                                                            ViewCompat.getWindowInsetsController(decorView);
                                                    if (windowInsetsController != null) {
                                                        windowInsetsController.setAppearanceLightStatusBars(false);
                                                    }

                                                    // With extras present, the "is_from_premium" string
                                                    // must be there or checkNotNull throws.
                                                    // "screenRunInDetail" shows the with-video group and
                                                    // hides the other, and any other value does the
                                                    // reverse. Without extras, both groups keep the
                                                    // visibility set in the layout.
                                                    if(getIntent().getExtras()!=null){
                                                        String isPremium = getIntent()
                                                                .getStringExtra("is_from_premium");
                                                        Intrinsics.checkNotNull(isPremium);
                                                        if(Intrinsics.areEqual(isPremium,"screenRunInDetail")){
                                                            binding.llWithOutWatchVideo
                                                                    .setVisibility(View.GONE);
                                                            binding.llWithWatchVideo
                                                                    .setVisibility(View.VISIBLE);
                                                        }else {
                                                            binding.llWithOutWatchVideo
                                                                    .setVisibility(View.VISIBLE);
                                                            binding.llWithWatchVideo
                                                                    .setVisibility(View.GONE);
                                                        }
                                                    }
                                                    // Three backgrounds, so the adapter and the tab
                                                    // indicators below each get three pages.
                                                    backgroundImageIds = new int[]{R.drawable.bg_1,
                                                            R.drawable.bg_2, R.drawable.bg_3};
                                                    binding.imgClose.setOnClickListener(
                                                            new PremiumClickListener(this,FIRST_PAGE_INDEX));
                                                    int[] imageIds = backgroundImageIds;
                                                    // Guards the field read, which is always non-null at
                                                    // this point because it was assigned just above.
                                                    Intrinsics.checkNotNull(imageIds);
                                                    PremiumBgAdapter premiumBgAdapter = new PremiumBgAdapter(this,
                                                            imageIds);
                                                    binding.viewPagePremium.setAdapter(premiumBgAdapter);
                                                    // Tying the tab layout to the pager gives one
                                                    // indicator per background page, and the indicator
                                                    // follows swipes.
                                                    binding.tabLayout.setupWithViewPager(
                                                            binding.viewPagePremium);
                                                    binding.viewPagePremium.addOnPageChangeListener(
                                                            new PageChangeListener(FIRST_PAGE_INDEX));
                                                    // These checks run before any client exists. A null
                                                    // listener, or params whose oneTimeProductsEnabled
                                                    // is false, throws IllegalArgumentException and
                                                    // aborts onCreate after the views are already shown.
                                                    PendingPurchasesParams params = new PendingPurchasesParams(false);
                                                    BillingClient build;
                                                    if (purchaseListener == null) {
                                                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                                    }
                                                    if (!params.oneTimeProductsEnabled) {
                                                        throw new IllegalArgumentException(
                                                                "Pending purchases for one-time products must be supported.");
                                                    }
                                                    if (purchaseListener != null) {
                                                        build = new BillingClient(params, this, purchaseListener);
                                                    } else {
                                                        build = new BillingClient(params, this);
                                                    }
                                                    // The client is stored in the field before its
                                                    // connection starts, so the later
                                                    // queryProductDetails and consumePurchase calls find
                                                    // it. The connection is started with a
                                                    // BillingSetupListener built from this activity and
                                                    // index 0.
                                                    billingClient = build;
                                                    build.startConnection(
                                                            new BillingSetupListener(this,FIRST_PAGE_INDEX));
                                                    ((LinearLayout) binding.llMonthlySub).setOnClickListener(
                                                            new PremiumClickListener(this,1));
                                                    ((LinearLayout) binding.llYearlySub).setOnClickListener(
                                                            new PremiumClickListener(this,2));
                                                    ((LinearLayout) binding.llYearlySubWithVideo).setOnClickListener(
                                                            new PremiumClickListener(this,3));
                                                    // Returning here skips the missing-view exception,
                                                    // which is reached only after a failed lookup.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded ID into its package:type/name form, so the message
        // names the first missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes this activity's base context, so
        // its resource lookups resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Requests details for one subscription product. The id is wrapped in a one-element list,
     * copied into a mutable ArrayList for the builder, and sent with product type "subs". The
     * result goes to a PremiumCallbacks built with index 1, and calling this before onCreate has
     * set billingClient makes checkNotNull throw.
     */
    public final void queryProductDetails(String productId) {
        QueryParamsBuilder newBuilder = new QueryParamsBuilder();
        List<String> singletonList = Collections.singletonList(productId);
        newBuilder.productIds = new ArrayList<>(singletonList);
        newBuilder.productType = "subs";
        QueryParamsBuilder queryParams = newBuilder.build();

        // Read into a local so that the null check and the call use the same reference.
        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.querySkuDetailsAsync(queryParams, new PremiumCallbacks(this,1));
    }

    /**
     * Acknowledges the given purchase through billingClient using its token, and routes the result
     * to a PremiumCallbacks built with index 3. billingClient must already have been set by
     * onCreate.
     */
    public final void consumePurchase(Purchase purchase) {
        AcknowledgePurchaseParams.Builder consumeParams = AcknowledgePurchaseParams.newBuilder();
        JSONObject json = purchase.purchaseJson;
        // The token comes from the "token" key, falling back to "purchaseToken" when "token" is
        // absent. For example, a purchase JSON of {"purchaseToken":"t1"} yields "t1".
        String fallback = json.optString("token", json.optString("purchaseToken"));
        consumeParams.purchaseToken = fallback;
        if (fallback == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The token is copied from the builder into a new AcknowledgePurchaseParams, the type that
        // acknowledgePurchase takes.
        AcknowledgePurchaseParams consumeParams2 = new AcknowledgePurchaseParams();
        consumeParams2.purchaseToken = consumeParams.purchaseToken;

        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.acknowledgePurchase(consumeParams2, new PremiumCallbacks(this,3));
    }
}
