/*
 * Click handler for MeFragment's profile rows, where the index fixed at construction picks the
 * screen to open. An index outside 0 to 4 shows a confirmation dialog for resetting progress
 * instead. Each branch checks the fragment for null and uses its context, so the fragment must be
 * attached when the click arrives.
 */
package app.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.map.R;

import app.listeners.DismissDialogListener;
import app.listeners.VoiceTtsDialogClickListener;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final int index;
    public final MeFragment fragment;

    public ProfileItemClickListener(MeFragment meFragment, int index) {
        this.index = index;
        this.fragment = meFragment;
    }

    @Override
    public final void onClick(View view) {
        int position = this.index;
        MeFragment meFragment = this.fragment;
        switch (position) {
            case 0: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                meFragment.startActivity(new Intent(meFragment.requireContext(), EditProfileActivity.class));
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intent intent = new Intent(meFragment.requireContext(), PremiumActivity.class);
                // Marks the launch source as screenProfile under the is_from_premium key; the
                // IntroductionActivity branch below uses a different key, intro_is_from, for the
                // same value.
                intent.putExtra("is_from_premium", "screenProfile");
                meFragment.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                meFragment.startActivity(new Intent(meFragment.requireContext(), ReminderActivity.class));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intent intent = new Intent(meFragment.requireContext(), IntroductionActivity.class);
                intent.putExtra("intro_is_from", "screenProfile");
                meFragment.startActivity(intent);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                meFragment.startActivity(new Intent(meFragment.requireContext(), VoiceTtsActivity.class));
                return;
            }
            // Reached for index 5 and also for any other unlisted value, including negatives.
            default: {
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(meFragment.requireContext(), R.style.MyAlertDialogStyle);
                builder.setMessage(R.string.reset_progress);
                // The okay button passes the fragment and 1 to VoiceTtsDialogClickListener, and
                // cancel uses DismissDialogListener with 4; those classes decide what each press
                // does.
                builder.setPositiveButton(R.string.okay, new VoiceTtsDialogClickListener(meFragment, 1));
                builder.setNegativeButton(R.string.cancel, new DismissDialogListener(4));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Buttons are only available from getButton once the dialog has been shown, so the
                // colours are set after show, and a null button is skipped instead of styled.
                TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(Color.BLACK);
                }
                TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Returning early on a null negative button leaves the colour already applied to
                // the positive button.
                if (negativeButton == null) {
                    return;
                }
                negativeButton.setTextColor(Color.BLACK);
                return;
            }
        }
    }
}
