/*
 * Inflates the day-detail layout and finds each view by id in the new tree. It keeps the root so
 * the caller can show it through getRoot.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galronor.tracker.map.R;

/**
 * The views of the day-detail screen (layout activity_run_in_detail).
 */
public final class ActivityRunInDetailBinding {
    private final View rootView;
    public final TextView txtWeekDayName;
    public final TextView txtWalkTimeDetail;
    public final TextView txtRunTimeDetail;
    public final View imgBack;
    public final View imgPlayStop;
    public final View imgSetting;
    public final RelativeLayout llAdView;

    /**
     * findViewById returns null for an id not in the inflated tree, and nothing here checks. A
     * field is null if the layout lacks that view.
     */
    private ActivityRunInDetailBinding(View root) {
        rootView = root;
        txtWeekDayName = root.findViewById(R.id.txtWeekDayName);
        txtWalkTimeDetail = root.findViewById(R.id.txtWalkTimeDetail);
        txtRunTimeDetail = root.findViewById(R.id.txtRunTimeDetail);
        imgBack = root.findViewById(R.id.imgBack);
        imgPlayStop = root.findViewById(R.id.imgPlayStop);
        imgSetting = root.findViewById(R.id.imgSetting);
        llAdView = root.findViewById(R.id.llAdView);
    }

    public static ActivityRunInDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the caller
        // attaches the view.
        return new ActivityRunInDetailBinding(inflater.inflate(R.layout.activity_run_in_detail, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
