package views;

import android.view.View;

import a5.AppUtils;

/**
 * Looks up a required view of an inflated layout for the completed-run screen's manual binding.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View root, int id) {
        return AppUtils.findChildViewById(root, id);
    }
}
