// Stand-in for the ad network's helper (play-services-ads is not served): banners and interstitials
// show nothing; a banner's container stays empty and hidden.
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;

public final class AdsHelper {

    // The "please wait" dialog shown while an interstitial loads.
    public static ProgressDialog progressDialog;

    private AdsHelper() {
    }

    public static void loadBannerAd(Activity activity, RelativeLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
