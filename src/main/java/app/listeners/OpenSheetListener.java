/*
 * Handles clicks for three screens, and the action chooses which. Action 0 copies a confirmed
 * MaterialTimePicker time into ReminderActivity's temp_selectedHour and temp_selectedMinute and
 * its time label. Action 1 builds and shows a step-goal BottomSheetDialog for StepTrackerActivity,
 * and any other action builds and shows a language-choice BottomSheetDialog for MeFragment. owner
 * and payload are typed Object and cast inside each branch, so the caller must pair them with the
 * action. Both sheet branches inflate bottom_sheet_edit_profile, reveal one hidden section of it,
 * and wire the close, show and dismiss listeners before calling show().
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.AdapterRef;
import app.profile.MeFragment;
import app.profile.QueryState;
import app.profile.SearchTextWatcher;
import adapter.LanguageAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import util.LanguageList;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import utils.AppUtils;

import ui.databinding.ActivityReminderBinding;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.map.R;

import java.util.ArrayList;

public final class OpenSheetListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the picked time, 1 for the step goal, and any other
     * value for the language sheet.
     */
    public final int action;
    /**
     * Cast to ReminderActivity, StepTrackerActivity or MeFragment according to action; a
     * mismatched pairing throws ClassCastException when the view is clicked.
     */
    public final Object owner;
    /**
     * The MaterialTimePicker for action 0, or the View handed to DialogShowListener in the two
     * sheet branches.
     */
    public final Object payload;

    public OpenSheetListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 0: {
                ReminderActivity reminderActivity = (ReminderActivity) owner;
                MaterialTimePicker picker = (MaterialTimePicker) payload;
                // checkNotNullParameter throws a NullPointerException if either cast value is
                // null, before any activity field is written.
                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                Intrinsics.checkNotNullParameter(picker, "$picker");
                MaterialTimePicker timeModel = picker;
                // The hour is taken modulo 24, and the minute is used unchanged. For example, hour
                // 13 and minute 5 give the label "1:05 PM", with a 12-hour hour (12 for hours 0 and
                // 12) and a two-digit minute.
                int hour = timeModel.getHour() % 24;
                // These fields are shared state: ReminderClickListener's save branch stores them
                // and its repeat-days branch reads them.
                reminderActivity.temp_selectedHour = hour;
                int minute = timeModel.getMinute();
                reminderActivity.temp_selectedMinute = minute;
                // hour is 0 to 23 here, so 0 through 11 get AM and 12 through 23 get PM.
                String amPm = hour < 12 ? "AM" : "PM";
                ActivityReminderBinding binding = reminderActivity.binding;
                // binding must be set before a time is picked. When it is null, the label is not
                // updated and throwUninitializedPropertyAccessException is called instead.
                if (binding != null) {
                    ((AppCompatTextView) binding.txtSatedTimer).setText((hour + 11) % 12 + 1 + ":" + (minute < 10 ? "0" : "") + minute + " " + amPm);
                    Log.e("TAG", "onCreate::::Timer==>> " + reminderActivity.temp_selectedHour + "  " + reminderActivity.temp_selectedMinute + "  " + amPm);
                    return;
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null below
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            case 1: {
                // Action 1: owner is the step tracker screen, and payload is the view later given
                // to the show listener.
                StepTrackerActivity stepTrackerActivity = (StepTrackerActivity) owner;
                View anchorView = (View) payload;
                Intrinsics.checkNotNullParameter(stepTrackerActivity, "this$0");
                Intrinsics.checkNotNull(anchorView);
                String title = stepTrackerActivity.getString(R.string.steps_goal);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                BottomSheetDialog sheet = new BottomSheetDialog(stepTrackerActivity);
                // This layout holds several hidden sections; the title check below makes only the
                // step-goal section visible.
                sheet.setContentView(R.layout.bottom_sheet_edit_profile);
                TextView titleView = (TextView) sheet.findViewById(R.id.txtTitle);
                ImageView closeView = (ImageView) sheet.findViewById(R.id.imgBottomClose);
                Intrinsics.checkNotNull(closeView);
                closeView.setOnClickListener(new SheetDismissListener(sheet, 2));
                Intrinsics.checkNotNull(titleView);
                titleView.setText(title);
                LinearLayout goalLayout = (LinearLayout) sheet.findViewById(R.id.llBottomStepGoal);
                NumberPicker goalPicker = (NumberPicker) sheet.findViewById(R.id.numberStepsGoal);
                TextView cancelView = (TextView) sheet.findViewById(R.id.txtCancelStepGoal);
                TextView okayView = (TextView) sheet.findViewById(R.id.txtOkayStepGoal);
                // The title read from steps_goal above is compared with the same resource read
                // through getResources(); the step-goal section, its picker and its buttons are
                // set up only when the two match.
                if (Intrinsics.areEqual(title, stepTrackerActivity.getResources().getString(R.string.steps_goal))) {
                    Intrinsics.checkNotNull(goalLayout);
                    goalLayout.setVisibility(View.VISIBLE);
                    // The IntRef is one mutable int handed to both GoalPickerListener and
                    // SaveGoalClickListener, so both work on the same value; it starts at the
                    // stored goal, or 500 when the preference is missing.
                    Ref.IntRef goalHolder = new Ref.IntRef();
                    goalHolder.element = AppUtils.getPreferences(stepTrackerActivity).getInt("preference_set_goal_step", 500);
                    try {
                        // Twelve labels; picker value v (1 to 12) displays goalTexts[v - 1].
                        String[] goalTexts = new String[12];
                        goalTexts[0] = stepTrackerActivity.getString(R.string._500);
                        goalTexts[1] = stepTrackerActivity.getString(R.string._1000);
                        goalTexts[2] = stepTrackerActivity.getString(R.string._1500);
                        goalTexts[3] = stepTrackerActivity.getString(R.string._2000);
                        goalTexts[4] = stepTrackerActivity.getString(R.string._2500);
                        goalTexts[5] = stepTrackerActivity.getString(R.string._3000);
                        goalTexts[6] = stepTrackerActivity.getString(R.string._3500);
                        goalTexts[7] = stepTrackerActivity.getString(R.string._4000);
                        goalTexts[8] = stepTrackerActivity.getString(R.string._4500);
                        goalTexts[9] = stepTrackerActivity.getString(R.string._5000);
                        goalTexts[10] = stepTrackerActivity.getString(R.string._5500);
                        goalTexts[11] = stepTrackerActivity.getString(R.string._6000);
                        Intrinsics.checkNotNull(goalPicker);
                        goalPicker.setMinValue(1);
                        // The stored goal is read again as text. A stored 0 becomes the _500 label
                        // and any other number its decimal form, and the lookup below compares
                        // that text with each label exactly.
                        String currentGoal = AppUtils.getPreferences(stepTrackerActivity).getInt("preference_set_goal_step", 500) == 0 ? stepTrackerActivity.getString(R.string._500) : String.valueOf(AppUtils.getPreferences(stepTrackerActivity).getInt("preference_set_goal_step", 500));
                        // Indexes 0 through 11 inclusive, one for each label.
                        IntRange range = new IntRange(0, goalTexts.length - 1);
                        Object selectedIndex = null;
                        IntProgressionIterator it = (IntProgressionIterator) range.iterator();
                        // index of the first entry matching the stored goal
                        while (true) {
                            if (it.hasNext()) {
                                Object candidate = it.next();
                                if (Intrinsics.areEqual(currentGoal, goalTexts[((Number) candidate).intValue()])) {
                                    selectedIndex = candidate;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // If no label matched, selectedIndex is still null and checkNotNull
                        // throws. The catch block then skips the rest of the picker setup, but the
                        // cancel and okay buttons are still wired after it.
                        Integer index = (Integer) selectedIndex;
                        Intrinsics.checkNotNull(index);
                        int goalIndex = index.intValue();
                        Log.e("TAG", "openBottomSheet:findIndexFromData==>>   " + goalIndex);
                        // With min 1 and max 12 there is one position per label; for example, a
                        // match at goalIndex 3 sets value 4, which shows goalTexts[3].
                        goalPicker.setMaxValue(12);
                        goalPicker.setDisplayedValues(goalTexts);
                        if (goalIndex >= 0) {
                            goalPicker.setValue(goalIndex + 1);
                        }
                        // The change listener is given the shared holder and the same label array
                        // that the picker displays.
                        goalPicker.setOnValueChangedListener(new GoalPickerListener(goalHolder, goalTexts));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cancel gets a SheetDismissListener on this sheet; okay gets the sheet, the
                    // activity and the shared goal holder.
                    Intrinsics.checkNotNull(cancelView);
                    cancelView.setOnClickListener(new SheetDismissListener(sheet, 3));
                    Intrinsics.checkNotNull(okayView);
                    okayView.setOnClickListener(new SaveGoalClickListener(sheet, stepTrackerActivity, goalHolder));
                }
                // The show listener receives the activity and the anchor view from payload; both
                // listeners are set before show() so they apply to this showing.
                sheet.setOnShowListener(new DialogShowListener(stepTrackerActivity, anchorView, 2));
                sheet.setOnDismissListener(new StepTrackerDismissListener(stepTrackerActivity, 1));
                sheet.show();
                return;
            }

            default: {
                // Any action other than 0 and 1: owner is MeFragment and payload is its view.
                MeFragment meFragment = (MeFragment) owner;
                View anchorView = (View) payload;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intrinsics.checkNotNullParameter(anchorView, "$view");
                String title = meFragment.getString(R.string.language);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // All sheet construction is inside this try; any exception is printed and the
                // method returns without showing the sheet.
                try {
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, and the catch below handles that too.
                    final BottomSheetDialog sheet = new BottomSheetDialog(meFragment.requireContext());
                    sheet.setContentView(R.layout.bottom_sheet_edit_profile);
                    TextView titleView = (TextView) sheet.findViewById(R.id.txtTitle);
                    ImageView closeView = (ImageView) sheet.findViewById(R.id.imgBottomClose);
                    Intrinsics.checkNotNull(closeView);
                    closeView.setOnClickListener(new SheetDismissListener(sheet, 4));
                    Intrinsics.checkNotNull(titleView);
                    titleView.setText(title);
                    LinearLayout languageLayout = (LinearLayout) sheet.findViewById(R.id.llBottomLanguage);
                    if (Intrinsics.areEqual(title, meFragment.getResources().getString(R.string.language))) {
                        Intrinsics.checkNotNull(languageLayout);
                        languageLayout.setVisibility(View.VISIBLE);
                        final EditText editText = (EditText) sheet.findViewById(R.id.edtFindLang);
                        LanguageAdapter languageAdapter = new LanguageAdapter(meFragment.requireContext(), new AdapterRef(meFragment));
                        // Filtering is switched on before the items are loaded.
                        languageAdapter.filterEnabled = true;
                        languageAdapter.setItems(LanguageList.getLanguages(meFragment.requireContext()));
                        Context context = meFragment.requireContext();
                        String english = meFragment.getString(R.string.english);
                        Intrinsics.checkNotNullExpressionValue(english, "getString(...)");
                        // The stored language falls back to the english label when the key is
                        // absent; the preselection below is skipped only when the stored value is
                        // an empty string.
                        String storedLanguage = AppUtils.readString(context, "preference_selected_language", english);
                        if (!Intrinsics.areEqual(storedLanguage, "")) {
                            Context context2 = meFragment.requireContext();
                            String english2 = meFragment.getString(R.string.english);
                            Intrinsics.checkNotNullExpressionValue(english2, "getString(...)");
                            String selectedLanguage = AppUtils.readString(context2, "preference_selected_language", english2);
                            // A fresh list is read here to find the stored language's position;
                            // the adapter was given its own list above.
                            ArrayList languages = LanguageList.getLanguages(meFragment.requireContext());
                            String valueOf = String.valueOf(selectedLanguage);
                            Integer selectedIndex = null;
                            // IntRange(0, size - 1) covers every list index, and an empty list
                            // gives an empty range.
                            IntProgressionIterator it = (IntProgressionIterator) new IntRange(0, languages.size() - 1).iterator();
                            // index of the first language matching the stored one
                            while (true) {
                                if (it.hasNext()) {
                                    Object candidate = it.next();
                                    // Each entry is a QueryState, matched on its query field by
                                    // exact string equality.
                                    if (Intrinsics.areEqual(valueOf, ((QueryState) languages.get(((Number) candidate).intValue())).query)) {
                                        selectedIndex = (Integer) candidate;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            Integer index = selectedIndex;
                            // When the stored language is not in the list, selectedIndex stays
                            // null and checkNotNull throws; the outer catch then ends the method
                            // before the sheet is shown.
                            Intrinsics.checkNotNull(index);
                            // Marks the stored language as selected in the adapter before the
                            // adapter is attached to the RecyclerView.
                            languageAdapter.selectLanguage(index, false);
                        }
                        RecyclerView recyclerView = (RecyclerView) sheet.findViewById(R.id.rvLanguage);
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setHasFixedSize(true);
                        meFragment.requireContext();
                        // A vertical LinearLayoutManager lists the languages; setHasFixedSize
                        // above tells the RecyclerView its size does not change with the adapter's
                        // contents.
                        recyclerView.setLayoutManager(new LinearLayoutManager(meFragment.requireContext()));
                        recyclerView.setAdapter(languageAdapter);
                        Intrinsics.checkNotNull(editText);
                        // Text typed into the search field goes to SearchTextWatcher, along with
                        // the adapter and the fragment.
                        editText.addTextChangedListener(new SearchTextWatcher(languageAdapter, meFragment));
                    }
                    sheet.setOnShowListener(new DialogShowListener(meFragment, anchorView, 3));
                    sheet.setOnDismissListener(new DismissDispatchListener(2, meFragment));
                    sheet.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
