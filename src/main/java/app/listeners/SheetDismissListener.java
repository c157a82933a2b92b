package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.activity.StepTrackerActivity;

import app.intro.IntroProfileFragment;
import app.profile.MeFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared dismiss handler for bottom sheets on several screens. The branches differ only in which
 * class's NO_FLAGS they read.
 */
public final class SheetDismissListener implements View.OnClickListener {
    // Selects which screen the dismiss action belongs to.
    public final int type;

    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.bottomSheet;
        // Every branch does the same thing, so any type value, including values outside 0 to 6,
        // dismisses the sheet.
        switch (this.type) {
            case 0: {
                int flags = EditProfileActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 1: {
                int flags = EditProfileActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 2: {
                int flags = StepTrackerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 3: {
                int flags = StepTrackerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 4: {
                int flags = MeFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 5: {
                int flags = IntroProfileFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 6: {
                int flags = IntroProfileFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            default: {

                int flags = IntroProfileFragment.NO_FLAGS;

                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");

                dialog.dismiss();
            }
        }

    }

    public SheetDismissListener(BottomSheetDialog bottomSheet, int type) {
        this.type = type;

        this.bottomSheet = bottomSheet;
    }
}
