/*
 * Fragment for a profile screen that shows settings rows, progress on the selected plan and a
 * steps switch. Android calls onCreateView first; it finds every required child view, wraps them
 * in a FragmentMeBinding, or throws naming the first view it could not find. onViewCreated then
 * uses that binding to attach row listeners, hides the premium row when the purchase flag is set,
 * and creates the database helper. onResume needs that helper: it refreshes the preference labels
 * and fills the done-day count, progress bar and percentage. Results for permission request 101
 * set the steps switch to match the grant.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ui.databinding.FragmentMeBinding;
import com.galronor.tracker.map.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.database.TrackerDatabase;
import app.listeners.OpenSheetListener;
import app.switches.CheckedChangeListener;
import utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MeFragment extends Fragment {
    /**
     * Assigned in onCreateView. onViewCreated dereferences it repeatedly and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public FragmentMeBinding binding;
    /**
     * Queried twice in onResume, once for the completed-day count and once for the weekly records
     * of the selected plan.
     */
    public TrackerDatabase dbHelper;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Throws if permissions is null, even though the array is not read afterwards.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Request code of the step counter permission prompt
        if (requestCode != 101) {
            return;
        }
        // Only the first result is checked. An empty grantResults array fails the length test and
        // takes the denial path.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The switch is found through getView() rather than the binding, so nothing happens to
            // it once the view is gone. If the state changes, setChecked fires the listener that
            // onViewCreated attached.
            View grantedRoot = getView();
            SwitchCompat grantedSwitch = grantedRoot != null ? (SwitchCompat) grantedRoot.findViewById(R.id.switchSteps) : null;
            if (grantedSwitch != null) {
                grantedSwitch.setChecked(true);
            }
            // requireContext() throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_LONG).show();
            return;
        }
        // On denial the steps switch is forced back off, so it never shows on without the
        // permission. If getView() is null, only the toast appears.
        View deniedRoot = getView();
        SwitchCompat deniedSwitch = deniedRoot != null ? (SwitchCompat) deniedRoot.findViewById(R.id.switchSteps) : null;
        if (deniedSwitch != null) {
            deniedSwitch.setChecked(false);
        }
        Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The labels are re-read on every resume, so preference values changed while the fragment
        // was paused are shown.
        refreshLabels();
        SharedPreferences preferences = AppUtils.getPreferences(requireContext());
        TrackerDatabase trackerDatabase = this.dbHelper;
        if (trackerDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // Plan id 1 is used when no plan has been stored.
        int planId = preferences.getInt("preference_selected_plan_id", 1);
        // This count is reused three times: as the done-day text, as the progress value and as the
        // numerator of the percentage.
        int completedDayCount = trackerDatabase.getCompletedDayCount(planId);
        View view = getView();
        TextView doneDayText = view != null ? (TextView) view.findViewById(R.id.txtTotalDoneDay) : null;
        if (doneDayText != null) {
            doneDayText.setText(String.valueOf(completedDayCount));
        }
        TrackerDatabase weeksDatabase = this.dbHelper;
        if (weeksDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // Each weekly record counts as seven days, so 4 records give a total of 28 days.
        int totalDays = weeksDatabase.getWeeklyRecords(planId, false).size() * 7;
        View progressParent = getView();
        if (progressParent != null) {
            ProgressBar progressBar = (ProgressBar) progressParent.findViewById(R.id.progressTotalDoneDays);
            if (progressBar != null) {
                // The max is set before the progress because ProgressBar clamps progress to the
                // current max. Setting 20 against an old max of 7 would otherwise be stored as 7.
                progressBar.setMax(totalDays);
                progressBar.setProgress(completedDayCount);
            }
        }
        // Locale.ENGLISH fixes '.' as the decimal separator. "##.##" keeps at most two fraction
        // digits and drops trailing zeros, and it does not limit the integer digits, so 28 of 28
        // days gives "100 %".
        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.ENGLISH));
        // The multiplication by 100 is done in int, and the division is done in float, so a zero
        // total does not throw ArithmeticException. For example, 5 of 28 days gives 500/28 =
        // 17.857…, which is formatted as "17.86 %".
        String percentText = decimalFormat.format(Float.valueOf(((float) (completedDayCount * 100)) / totalDays)) + " %";
        View percentParent = getView();
        TextView percentageText = percentParent != null ? (TextView) percentParent.findViewById(R.id.txtTotalDoneDaysPercentage) : null;
        // If the view was destroyed during the database work, the method returns without writing
        // the percentage.
        if (percentageText == null) {
            return;
        }
        percentageText.setText(percentText);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is already set here because onCreateView runs before onViewCreated. Each later
        // access repeats the same null check.
        FragmentMeBinding editProfileRowBinding = this.binding;
        if (editProfileRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Five rows share ProfileItemClickListener and each passes its own integer: 0 here, then
        // 1, 2, 3, 4 and 5 below. The language row uses OpenSheetListener with the root view
        // instead.
        editProfileRowBinding.llEditProfile.setOnClickListener(new ProfileItemClickListener(this, 0));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // When the purchase flag is true, the premium row is set to 8 (View.GONE), so it takes no
        // layout space. Its click listener is still attached below.
        if (AppUtils.getPreferences(context).getBoolean("pref_key_purchase_status", false)) {
            FragmentMeBinding premiumBinding = this.binding;
            if (premiumBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            premiumBinding.llPremium.setVisibility(8);
        }
        FragmentMeBinding premiumClickBinding = this.binding;
        if (premiumClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        premiumClickBinding.llPremium.setOnClickListener(new ProfileItemClickListener(this, 1));
        FragmentMeBinding reminderBinding = this.binding;
        if (reminderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderBinding.llProfileReminder.setOnClickListener(new ProfileItemClickListener(this, 2));
        FragmentMeBinding levelBinding = this.binding;
        if (levelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        levelBinding.llLevel.setOnClickListener(new ProfileItemClickListener(this, 3));
        FragmentMeBinding languageBinding = this.binding;
        if (languageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        languageBinding.llLanguage.setOnClickListener(new OpenSheetListener(this, 2, view));
        FragmentMeBinding voiceBinding = this.binding;
        if (voiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        voiceBinding.llVoiceOption.setOnClickListener(new ProfileItemClickListener(this, 4));
        FragmentMeBinding stepsBinding = this.binding;
        if (stepsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every change to the steps switch goes through this listener, including the setChecked
        // calls made in onRequestPermissionsResult.
        stepsBinding.switchSteps.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        FragmentMeBinding resetBinding = this.binding;
        if (resetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        resetBinding.llResetProgress.setOnClickListener(new ProfileItemClickListener(this, 5));
        // dbHelper is first set here. onResume reads it and throws UninitializedPropertyAccessException
        // if this method has not run yet.
        this.dbHelper = new TrackerDatabase(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_me, container, false);
        // id always holds the view that is about to be looked up. When a lookup returns null, the
        // exception below names that view; for example, a missing llLanguage yields a message
        // ending in its resource name.
        int id = R.id.imgLevel;
        AppCompatImageView imgLevel = (AppCompatImageView) AppUtils.findChildViewById(rootView, R.id.imgLevel);
        if (imgLevel != null) {
            id = R.id.llEditProfile;
            LinearLayout llEditProfile = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llEditProfile);
            if (llEditProfile != null) {
                id = R.id.llLanguage;
                LinearLayout llLanguage = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llLanguage);
                if (llLanguage != null) {
                    id = R.id.llLevel;
                    LinearLayout llLevel = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llLevel);
                    if (llLevel != null) {
                        id = R.id.llPremium;
                        LinearLayout llPremium = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llPremium);
                        if (llPremium != null) {
                            id = R.id.llProfileReminder;
                            LinearLayout llProfileReminder = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llProfileReminder);
                            if (llProfileReminder != null) {
                                id = R.id.llResetProgress;
                                LinearLayout llResetProgress = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llResetProgress);
                                if (llResetProgress != null) {
                                    id = R.id.llVoiceOption;
                                    LinearLayout llVoiceOption = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.llVoiceOption);
                                    if (llVoiceOption != null) {
                                        id = R.id.progressTotalDoneDays;
                                        ProgressBar progressTotalDoneDays = (ProgressBar) AppUtils.findChildViewById(rootView, R.id.progressTotalDoneDays);
                                        if (progressTotalDoneDays != null) {
                                            id = R.id.switchOnOffText;
                                            AppCompatTextView switchOnOffText = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.switchOnOffText);
                                            if (switchOnOffText != null) {
                                                id = R.id.switchSteps;
                                                SwitchCompat switchSteps = (SwitchCompat) AppUtils.findChildViewById(rootView, R.id.switchSteps);
                                                if (switchSteps != null) {
                                                    id = R.id.txtLanguage;
                                                    AppCompatTextView txtLanguage = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.txtLanguage);
                                                    if (txtLanguage != null) {
                                                        id = R.id.txtNextStep;
                                                        AppCompatTextView txtNextStep = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.txtNextStep);
                                                        if (txtNextStep != null) {
                                                            id = R.id.txtSelectedLevel;
                                                            AppCompatTextView txtSelectedLevel = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.txtSelectedLevel);
                                                            if (txtSelectedLevel != null) {
                                                                id = R.id.txtTotalDoneDay;
                                                                AppCompatTextView txtTotalDoneDay = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.txtTotalDoneDay);
                                                                if (txtTotalDoneDay != null) {
                                                                    id = R.id.txtTotalDoneDaysPercentage;
                                                                    AppCompatTextView txtTotalDoneDaysPercentage = (AppCompatTextView) AppUtils.findChildViewById(rootView, R.id.txtTotalDoneDaysPercentage);
                                                                    if (txtTotalDoneDaysPercentage != null) {
                                                                        // The binding holds the root plus sixteen required
                                                                        // children. Casting rootView to LinearLayout assumes
                                                                        // the layout root is a LinearLayout; any other root
                                                                        // type throws ClassCastException.
                                                                        FragmentMeBinding viewBinding = new FragmentMeBinding((LinearLayout) rootView, imgLevel, llEditProfile, llLanguage, llLevel, llPremium, llProfileReminder, llResetProgress, llVoiceOption, progressTotalDoneDays, switchOnOffText, switchSteps, txtLanguage, txtNextStep, txtSelectedLevel, txtTotalDoneDay, txtTotalDoneDaysPercentage);
                                                                        this.binding = viewBinding;
                                                                        LinearLayout root = (LinearLayout) rootView;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                        return root;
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
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups above returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-reads the level, reminder, language and level icon from preferences. It does nothing
     * while getView() is null.
     */
    public final void refreshLabels() {
        // The findViewById results below are dereferenced without null checks. This is safe
        // because onCreateView throws if any of these ids is missing, so a non-null view always
        // contains them. Level and language fall back to the beginner and english strings, and the
        // reminder label falls back to off.
        View view = getView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.txtSelectedLevel)).setText(AppUtils.readString(requireContext(), "preference_selected_level", getString(R.string.beginner)));
        ((TextView) view.findViewById(R.id.switchOnOffText)).setText(getString(AppUtils.getPreferences(requireContext()).getBoolean("preference_switch_reminder", false) ? R.string.on : R.string.off));
        ((TextView) view.findViewById(R.id.txtLanguage)).setText(AppUtils.readString(requireContext(), "preference_selected_language", getString(R.string.english)));
        ((ImageView) view.findViewById(R.id.imgLevel)).setImageDrawable(AppUtils.getLevelIcon(requireContext()));
    }
}
