/*
 * Switches the main screen's pager to a page fixed when the listener is built: position 0 shows
 * page 0, 1 shows page 1, and any other value, such as 2 or 7, shows page 2. Each click reads the
 * activity's binding at that moment instead of caching it, so the listener only works once the
 * activity has set its binding. Before that, the null-binding branch throws rather than changing
 * pages.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.databinding.ActivityMainBinding;
import com.galronor.tracker.activity.MainActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int position;

    /**
     * Its binding field is read on every click, so a binding replaced later is still used.
     */
    public final MainActivity activity;

    public TabClickListener(MainActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        MainActivity activity = this.activity;
        switch (position) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding firstBinding = activity.binding;
                // A null binding is reported through throwUninitializedPropertyAccessException. The throw null after it
                // ensures this branch never reaches the page switch, even if that call returns.
                if (firstBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstBinding.viewPager.setCurrentItem(0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding secondBinding = activity.binding;
                if (secondBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                secondBinding.viewPager.setCurrentItem(1);
                break;
            // Covers position 2 and every out-of-range value, so a tab built with any position
            // past the second still selects the last page.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding thirdBinding = activity.binding;
                if (thirdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                thirdBinding.viewPager.setCurrentItem(2);
                break;
        }
    }
}
