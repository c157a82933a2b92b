/*
 * Closes the bottom sheet given at construction when the view this listener is set on is clicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared dismiss handler for bottom sheets on several screens. The branches differ only in which
 * screen's sheet they close.
 */
public final class SheetDismissListener implements View.OnClickListener {
    // Selects which screen the dismiss action belongs to.
    public final int type;

    /**
     * This is the sheet the listener closes. It is checked for null on every click, which throws
     * if null was passed in.
     */
    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.bottomSheet;
        // Types 0 to 6 and any other value all end in the same null check and dismiss on the same
        // dialog, so the type never changes the outcome.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            }
            default: {

                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");

                dialog.dismiss();
            }
        }

    }

    /**
     * Whatever dialog is passed here is the one that gets closed, whichever view the listener is
     * attached to.
     */
    public SheetDismissListener(BottomSheetDialog bottomSheet, int type) {
        this.type = type;

        this.bottomSheet = bottomSheet;
    }
}
