/*
 * Reacts to switch toggles, with kind choosing the screen: kind 1 only records the state on the
 * reminder activity, while any other kind stores the steps switch in preferences after checking
 * the activity-recognition permission on Android 10 and later.
 */
package app.switches;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import utils.AppUtils;

import app.profile.MeFragment;

import com.galronor.tracker.activity.ReminderActivity;

/**
 * Switch listener shared by two screens. Kind 1: the reminder switch of ReminderActivity (saved by
 * its Save button). Kind 2: the steps switch of the Me tab, which needs the activity-recognition
 * permission (request 101, answered in MeFragment.onRequestPermissionsResult).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                ReminderActivity activity = (ReminderActivity) target;
                // Nothing is persisted here; the field holds the state until the activity saves
                // it.
                activity.reminderEnabled = isChecked;
                return;
            }
            default: {
                MeFragment fragment = (MeFragment) target;
                boolean on = isChecked;
                // Switching on without the permission asks for it and stays off; the answer sets
                // the switch again (MeFragment.onRequestPermissionsResult).
                if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(fragment.requireContext(),
                        Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                    on = false;
                    // Unchecking fires this listener again with false, which stores false; the
                    // outer call then stores false as well.
                    buttonView.setChecked(false);
                    fragment.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 101);
                }
                // Below Android 10 no runtime permission is checked, so the switch state is stored
                // as given.
                AppUtils.getPreferences(fragment.requireContext()).edit()
                        .putBoolean("preference_steps_switch_on_off", on).apply();
            }
        }
    }
}
