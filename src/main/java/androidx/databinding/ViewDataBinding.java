/*
 * Keeps a binding's root view and fills a slot array with the views found under that root by id.
 * requestRebind calls executeBindings only when hasPendingBindings reports work, so subclasses
 * must supply both methods.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Base of the report rows' bindings (the data-binding runtime is not served): it holds the row's root
 * view (mRoot), finds the row's views by id into their slots (mapBindings), and runs the pending
 * bindings on a rebind request (requestRebind).
 */
public abstract class ViewDataBinding {
    public final View mRoot;

    protected ViewDataBinding(View root) {
        this.mRoot = root;
    }

    /** Slot 0 is the root; every id in viewIds is found under root and put in its slot. */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray viewIds, boolean isRoot) {
        // Slot 0 always holds root, so an id mapped to slot 0 would overwrite it. bindings must be
        // long enough for the highest slot index in viewIds.
        bindings[0] = root;
        for (int i = 0; i < viewIds.size(); i++) {
            // keyAt gives a view id and valueAt gives its slot. For example, the pair 12→3 stores
            // root.findViewById(12) in bindings[3]. An id missing from the tree stores null.
            bindings[viewIds.valueAt(i)] = root.findViewById(viewIds.keyAt(i));
        }
    }

    /** Whether any binding waits to run. */
    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings. */
    public abstract void executeBindings();

    /** Runs the pending bindings now. */
    public void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return mRoot;
    }
}
