/*
 * Forwards a dialog's dismissal to a refresh method on the screen that opened it. Kind picks the
 * method: 0 reloads EditProfileActivity's profile data, 1 the reminder display, 2 MeFragment's
 * labels, and any other value IntroProfileFragment's values.
 */
package app.listeners;

import android.content.DialogInterface;

import app.intro.IntroProfileFragment;
import app.profile.MeFragment;
import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.activity.ReminderActivity;

public final class DismissDispatchListener implements DialogInterface.OnDismissListener {
    private final int kind;
    /**
     * Must be of the class that kind selects, or the cast in onDismiss throws ClassCastException.
     */
    private final Object target;

    public DismissDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: ((EditProfileActivity) target).setProfileData(); break;
            case 1: ((ReminderActivity) target).updateReminderDisplay(); break;
            case 2: ((MeFragment) target).refreshLabels(); break;
            default: ((IntroProfileFragment) target).refreshValues(); break;
        }
    }
}
