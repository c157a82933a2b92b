/*
 * Gathers the completed-run screen's views, already found by the activity, into final typed
 * fields. getRoot returns the top LinearLayout.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.galronor.tracker.packages.smileyrating.SmileyRating;

/**
 * The views of the completed-run screen (layout activity_completed_run), looked up by the
 * activity and handed over in this order.
 */
public final class CompletedRunBinding {
    /**
     * rootView is private and reached only through getRoot, while every other view is a public
     * final field.
     */
    private final LinearLayout rootView;
    public final CardView cardDropDown;
    /**
     * feedbackText is the only edit text here, so it is the one view that accepts typed input. It
     * cannot be confused with the AppCompatTextView arguments.
     */
    public final AppCompatEditText feedbackText;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView arrowIcon;
    public final RelativeLayout llAdView;
    public final LinearLayout detailsView;
    public final LinearLayout llShare;
    /**
     * scrollView is declared as a LinearLayout, so only LinearLayout methods are available on it
     * through this field.
     */
    public final LinearLayout scrollView;
    public final SmileyRating smileRating;
    public final AppCompatTextView txtGood;
    public final AppCompatTextView txtLater;
    public final AppCompatTextView txtNotReally;
    public final AppCompatTextView txtSendFeedback;
    public final AppCompatTextView txtTotalMainDistance;
    public final AppCompatTextView txtTotalMainDuration;
    public final AppCompatTextView txtTotalMainKcal;
    public final AppCompatTextView txtTotalPace;
    public final AppCompatTextView txxTotalMainTopMile;

    /**
     * Nineteen views arrive by position. Four LinearLayouts, two image views and nine text views
     * share types, so an argument out of place still compiles and silently binds the wrong view.
     * The activity must keep the same order as this parameter list.
     */
    public CompletedRunBinding(LinearLayout rootView, CardView cardDropDown, AppCompatEditText feedbackText,
                               AppCompatImageView imgClose, AppCompatImageView arrowIcon, RelativeLayout llAdView,
                               LinearLayout detailsView, LinearLayout llShare, LinearLayout scrollView,
                               SmileyRating smileRating, AppCompatTextView txtGood, AppCompatTextView txtLater,
                               AppCompatTextView txtNotReally, AppCompatTextView txtSendFeedback,
                               AppCompatTextView txtTotalMainDistance, AppCompatTextView txtTotalMainDuration,
                               AppCompatTextView txtTotalMainKcal, AppCompatTextView txtTotalPace,
                               AppCompatTextView txxTotalMainTopMile) {
        this.rootView = rootView;
        this.cardDropDown = cardDropDown;
        this.feedbackText = feedbackText;
        this.imgClose = imgClose;
        this.arrowIcon = arrowIcon;
        this.llAdView = llAdView;
        this.detailsView = detailsView;
        this.llShare = llShare;
        this.scrollView = scrollView;
        this.smileRating = smileRating;
        this.txtGood = txtGood;
        this.txtLater = txtLater;
        this.txtNotReally = txtNotReally;
        this.txtSendFeedback = txtSendFeedback;
        this.txtTotalMainDistance = txtTotalMainDistance;
        this.txtTotalMainDuration = txtTotalMainDuration;
        this.txtTotalMainKcal = txtTotalMainKcal;
        this.txtTotalPace = txtTotalPace;
        this.txxTotalMainTopMile = txxTotalMainTopMile;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
