/*
 * Closes a dialog when one of its buttons is pressed, choosing between dismiss and cancel by the
 * action code fixed at construction.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 0 to 5 all call dismiss(); only the default differs
        // from the others.
        int action = this.action;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            default:
                // Any code outside 0 to 5 cancels instead, which also notifies any cancel listener
                // registered on the dialog before it closes.
                dialog.cancel();
                return;
        }
    }

    public DismissDialogListener(int action) {
        this.action = action;
    }
}
