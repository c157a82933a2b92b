/*
 * Swaps which of two layouts is shown when a view is clicked. Mode 0 hides first and reveals
 * second; mode 1 and any other value do the reverse.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    private final int mode;
    private final LinearLayout first;
    private final LinearLayout second;

    public ToggleVisibilityClickListener(LinearLayout first, LinearLayout second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden layout gives up its space and the
                // visible one can take it.
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                break;
            case 1:
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                break;
            default:
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                break;
        }
    }
}
