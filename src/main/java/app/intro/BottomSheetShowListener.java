/*
 * Show-time hook for the IntroProfileFragment edit sheet that strips the sheet container's
 * background colour when the dialog appears.
 */
package app.intro;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.galronor.tracker.map.R;

import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Clears the background of the {@code design_bottom_sheet} container once the sheet is shown.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final IntroProfileFragment owner;

    public BottomSheetShowListener(IntroProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Objects.requireNonNull(dialog);
        // The cast assumes the listener is set on a BottomSheetDialog; any other dialog type
        // throws ClassCastException.
        View sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        // A layout without the standard container id gives null, leaving the sheet as it is.
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
