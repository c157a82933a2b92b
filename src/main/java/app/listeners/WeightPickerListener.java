/*
 * Reacts to the unit picker on the edit-profile weight sheet. It looks up the chosen label,
 * narrows the weight picker to a kilogram or pound range, and records the unit in a shared Ref for
 * the confirm step.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.NumberPicker;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

import kotlin.jvm.internal.Ref;

public final class WeightPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * These are the unit picker's labels; value v maps to data[v - 1], so the picker's values are
     * expected to start at 1.
     */
    public final String[] data;

    public final EditProfileActivity activity;

    /**
     * This is the picker whose bounds change; NumberPicker moves its current value inside the new
     * range if it falls outside.
     */
    public final NumberPicker weightPicker;

    public final Ref.ObjectRef selectedWeightType;

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Ref.ObjectRef weightType = selectedWeightType;
        Intrinsics.checkNotNullParameter(weightType, "$selectedWeightType");
        // Switches the picker range between kilograms and pounds.
        int unitRes;
        if (Intrinsics.areEqual(data[newVal - 1], context.getString(R.string._kg))) {
            // 15 to 300 kg spans about 33 to 661 lb at 2.2046 lb per kg, close to the pound range
            // set below.
            weightPicker.setMinValue(15);
            weightPicker.setMaxValue(300);
            unitRes = R.string._kg;
        } else {
            this.weightPicker.setMinValue(33);
            this.weightPicker.setMaxValue(663);

            unitRes = R.string._lbs;
        }

        // The unit is kept in weightType.element so that code reading it later, such as
        // SheetConfirmListener, writes the matching preference key.
        weightType.element = context.getString(unitRes);
    }

    public WeightPickerListener(String[] data, EditProfileActivity editProfileActivity, NumberPicker numberPicker, Ref.ObjectRef selectedWeightType) {
        this.data = data;

        activity = editProfileActivity;

        weightPicker = numberPicker;

        this.selectedWeightType = selectedWeightType;
    }
}
