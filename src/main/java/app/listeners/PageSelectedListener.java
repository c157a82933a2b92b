/*
 * Reacts to ViewPager page changes in one of two hosts, chosen by mode. Mode 0 treats the host as
 * IntroductionActivity and relabels its next button. Any other mode treats it as MainActivity and
 * restyles the status bar and the three bottom tabs, drawing the selected page's tab in the theme
 * color and the others in gray. Only onPageSelected does work, and it reads the host's binding
 * field anew on every change.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import ui.databinding.ActivityIntroducationBinding;
import ui.databinding.ActivityMainBinding;
import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.map.R;

public final class PageSelectedListener implements OnPageChangeListener {
    /**
     * 0 selects the introduction behaviour and every other value the main-screen behaviour; host
     * must then be of the matching activity class, or the cast throws ClassCastException.
     */
    private final int mode;
    private final AppCompatActivity host;

    public PageSelectedListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Left empty: the styling depends only on which page ends up selected, not on drag progress.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (mode) {
            case 0: {
                IntroductionActivity activity = (IntroductionActivity) host;
                // Page 2 counts as the last intro page and shows the done label; pages 0 and 1, or
                // any other index, show next step.
                if (position == 2) {
                    ActivityIntroducationBinding introBinding = activity.binding;
                    introBinding.txtNextStep.setText(activity.getString(R.string.done));
                    return;
                } else {
                    ActivityIntroducationBinding introBinding = activity.binding;
                    introBinding.txtNextStep.setText(activity.getString(R.string.next_step));
                    return;
                }
            }
            default: {
                MainActivity activity = (MainActivity) host;
                // Positions 0, 1 and 2 map to the home, report and me tabs. Each branch sets all
                // six tab colors, so no styling from the previous page survives.
                if (position == 0) {
                    Window window = activity.getWindow();
                    // The home page gets a white status bar, so light-status-bar appearance is
                    // turned on to draw dark icons over it.
                    window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
                    View decorView = activity.getWindow().getDecorView();
                    WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(decorView);
                    // The insets controller can be null when the decor view is not attached yet;
                    // the status bar color above is still applied in that case.
                    if (insetsController != null) {
                        insetsController.setAppearanceLightStatusBars(true);
                    }
                    ActivityMainBinding next = activity.binding;
                    // SRC_IN keeps only the drawable's alpha shape and fills it with the solid
                    // color given.
                    next.imgBottomHome.setColorFilter(
                            ContextCompat.getColor(activity, R.color.theme), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding = activity.binding;
                    binding.imgBottomReport.setColorFilter(
                            ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding2 = activity.binding;
                    binding2.imgBottomMe.setColorFilter(
                            ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding3 = activity.binding;
                    // Labels take the same theme and gray colors as the icons, so the icon and
                    // text of each tab match.
                    binding3.txtBottomHome.setTextColor(activity.getResources().getColor(R.color.theme));
                    ActivityMainBinding binding4 = activity.binding;
                    binding4.txtBottomReport.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    ActivityMainBinding next2 = activity.binding;
                    next2.txtBottomMe.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    return;
                }
                // Report page: the status bar takes the theme color and light appearance is turned
                // off, so its icons are drawn light.
                if (position == 1) {
                    Window window = activity.getWindow();
                    window.setStatusBarColor(ContextCompat.getColor(activity, R.color.theme));
                    View decorView = activity.getWindow().getDecorView();
                    WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(decorView);
                    if (insetsController != null) {
                        insetsController.setAppearanceLightStatusBars(false);
                    }
                    // Only the report icon and label take the theme color here; home and me become
                    // gray.
                    ActivityMainBinding binding5 = activity.binding;
                    binding5.imgBottomHome
                            .setColorFilter(ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding6 = activity.binding;
                    binding6.imgBottomReport
                            .setColorFilter(ContextCompat.getColor(activity, R.color.theme), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding7 = activity.binding;
                    binding7.imgBottomMe
                            .setColorFilter(ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding8 = activity.binding;
                    binding8.txtBottomHome.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    ActivityMainBinding binding9 = activity.binding;
                    binding9.txtBottomReport.setTextColor(activity.getResources().getColor(R.color.theme));
                    ActivityMainBinding next3 = activity.binding;
                    next3.txtBottomMe.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    return;
                }
                // The me page uses the same status bar styling as the report page; only the
                // highlighted tab differs.
                if (position == 2) {
                    Window window = activity.getWindow();
                    window.setStatusBarColor(ContextCompat.getColor(activity, R.color.theme));
                    View decorView = activity.getWindow().getDecorView();
                    WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(decorView);
                    if (insetsController != null) {
                        insetsController.setAppearanceLightStatusBars(false);
                    }
                    ActivityMainBinding binding10 = activity.binding;
                    binding10.imgBottomHome
                            .setColorFilter(ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding11 = activity.binding;
                    binding11.imgBottomReport
                            .setColorFilter(ContextCompat.getColor(activity, R.color.txtGray), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding12 = activity.binding;
                    // The me icon and label now take the theme color while home and report turn
                    // gray.
                    binding12.imgBottomMe
                            .setColorFilter(ContextCompat.getColor(activity, R.color.theme), PorterDuff.Mode.SRC_IN);
                    ActivityMainBinding binding13 = activity.binding;
                    binding13.txtBottomHome.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    ActivityMainBinding binding14 = activity.binding;
                    binding14.txtBottomReport.setTextColor(activity.getResources().getColor(R.color.txtGray));
                    ActivityMainBinding next4 = activity.binding;
                    next4.txtBottomMe.setTextColor(activity.getResources().getColor(R.color.theme));
                    return;
                }
                // Positions above 2 leave the current styling unchanged.
                return;
            }
        }
    }
}
