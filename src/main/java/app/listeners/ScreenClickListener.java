/*
 * Routes a click to one small action chosen by kind, casting target to what that kind expects: an
 * IntroductionActivity, a Dialog, an ObjectRef holding a Dialog, or any Activity for the default.
 * The target must match its kind's type, or the cast throws at click time.
 */
package app.listeners;

import utils.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; the kind picks what a click does with the target.
 * 4 and 7 close the screen (edit profile and settings back), 5 is the introduction's next/done
 * button, 6 closes a dialog, 9 closes the dialog held in an ObjectRef (TTS engine chooser).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                IntroductionActivity activity = (IntroductionActivity) target;
                ViewPager viewPager = activity.binding.viewPager;
                // With three pages, a click on page 0 or 1 moves one page on, and a click on page
                // 2 ends the introduction.
                int current = viewPager.getCurrentItem();
                // Pages before the last one move on; the last page ends the introduction.
                if (current < activity.introductionAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(current + 1);
                    return;
                }
                // Opened from the Me tab's level row: the level is already stored, so just return.
                if ("screenProfile".equals(activity.introSource)) {
                    activity.finish();
                    return;
                }
                // The first run is over: the splash opens the main screen from now on.
                AppUtils.getPreferences(activity).edit().putBoolean("isFirstTime", false).apply();
                // The main screen starts before finish, so back from it does not return to the
                // introduction.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 6:
                ((Dialog) target).dismiss();
                return;
            // The dialog is read from the holder at click time, so it may be created after this
            // listener.
            case 9:
                ((Dialog) ((Ref.ObjectRef) target).element).dismiss();
                return;
            // 4 (edit profile back), 7 (settings back)
            default:
                ((Activity) target).finish();
        }
    }
}
