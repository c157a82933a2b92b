/*
 * Handles the two buttons of a text-to-speech dialog, chosen by an action code fixed at
 * construction. Code 0 opens a store search for speech apps, and any other code opens the
 * activity's engine dialog; both paths then dismiss the dialog. The dialog is reached through a
 * shared reference holder, so the listener can be created before the dialog exists, provided the
 * holder's element is set before any click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.galronor.tracker.activity.VoiceTtsActivity;

public final class TtsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceTtsActivity activity;
    public final Ref.ObjectRef dialog;

    public TtsDialogClickListener(VoiceTtsActivity activity, Ref.ObjectRef dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Ref.ObjectRef dialog = this.dialog;
        VoiceTtsActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch retries with the web URL, and an exception from that second start is
                    // not caught.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=text to speech&c=apps")));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=text to speech&c=apps")));
                }
                Object storeDialog = dialog.element;
                // Throws if the holder was never filled, so dismiss is only reached with a real
                // dialog.
                Intrinsics.checkNotNull(storeDialog);
                ((Dialog) storeDialog).dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The engine dialog is shown before this dialog is dismissed.
                activity.showTtsEngineDialog();
                Object engineDialog = dialog.element;
                Intrinsics.checkNotNull(engineDialog);
                ((Dialog) engineDialog).dismiss();
                return;
        }
    }
}
