/*
 * Shows or hides one icon view with a 100 ms animation. Any running animation is cancelled first,
 * so quick toggles do not overlap. Showing makes the view visible, then fades and scales it to
 * full size; hiding fades it out, then removes it from layout.
 */
package endicons;

import android.view.View;

/** Clear-text end icon of a text field: fades the icon in or out (androidx.activity.JobRunnable kind 13). */
public final class ClearTextIconDelegate {
    public final View iconView;

    public ClearTextIconDelegate(View iconView) {
        this.iconView = iconView;
    }

    public void animateIcon(boolean show) {
        // Cancelling stops a pending fade-out's end action, so a hide cannot mark the view GONE
        // after a show has begun.
        iconView.animate().cancel();
        if (show) {
            // Made visible before the fade-in starts, otherwise the animation would run on a view
            // that is not shown.
            iconView.setVisibility(View.VISIBLE);
            iconView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(100L).start();
        } else {
            // Set to GONE only when the fade ends normally, so the icon stays in place while it
            // fades.
            iconView.animate().alpha(0f).setDuration(100L)
                    .withEndAction(() -> iconView.setVisibility(View.GONE)).start();
        }
    }
}
