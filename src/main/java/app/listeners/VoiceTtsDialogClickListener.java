/*
 * Answers a dialog button press with one of three actions chosen by mode. It shows a help dialog
 * after a failed voice test, resets stored tracker data and restarts MainActivity, or opens the
 * system location settings.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.database.TrackerDatabase;
import gps.LocationTracker;
import app.profile.MeFragment;
import androidx.appcompat.app.AlertDialog;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.map.R;

import kotlin.jvm.internal.Ref;

/**
 * The context type depends on mode: 0 expects VoiceTtsActivity, 1 MeFragment, any other
 * LocationTracker. A mismatch throws ClassCastException.
 */
public final class VoiceTtsDialogClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final Object context;

    public VoiceTtsDialogClickListener(Object context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                VoiceTtsActivity activity = (VoiceTtsActivity) context;
                // The question dialog is closed before the failure dialog is built, so the two are
                // not shown together.
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                // Both option listeners get this holder before the dialog exists. It is filled
                // just before show(), so when either option is tapped it already refers to the
                // failure dialog.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_test_voice_fail, null);
                builder.setView(view);
                TextView downloadEngine = view.findViewById(R.id.tvDownloadTTSEngine);
                TextView selectEngine = view.findViewById(R.id.tvSelectTTSEngine);
                downloadEngine.setOnClickListener(new TtsDialogClickListener(activity, dialogRef, 0));
                selectEngine.setOnClickListener(new TtsDialogClickListener(activity, dialogRef, 1));
                builder.setView(view);
                Dialog failDialog = builder.create();
                dialogRef.element = failDialog;
                failDialog.show();
                break;
            }
            case 1: {
                MeFragment fragment = (MeFragment) context;
                Context fragmentContext = fragment.requireContext();
                // The reset runs before MainActivity starts, and the hosting activity is then
                // finished so the old screen does not stay on the back stack.
                new TrackerDatabase(fragmentContext).resetData(true);
                fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                fragment.requireActivity().finish();
                break;
            }
            default: {
                LocationTracker tracker = (LocationTracker) context;
                // Started through the tracker's context field; this action string opens the system
                // location settings screen.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                tracker.context.startActivity(intent);
                break;
            }
        }
    }
}
