package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Base of the report rows' bindings (the data-binding runtime is not served): it holds the row's root
 * view (y), finds the row's views by id into their slots (c0), and runs the pending bindings on a
 * rebind request (d0).
 */
public abstract class ViewDataBinding {
    public final View y;

    protected ViewDataBinding(View root) {
        this.y = root;
    }

    /** Slot 0 is the root; every id in viewIds is found under root and put in its slot. */
    public static void c0(View root, Object[] bindings, SparseIntArray viewIds, boolean isRoot) {
        bindings[0] = root;
        for (int i = 0; i < viewIds.size(); i++) {
            bindings[viewIds.valueAt(i)] = root.findViewById(viewIds.keyAt(i));
        }
    }

    /** Whether any binding waits to run. */
    public abstract boolean b0();

    /** Runs the pending bindings. */
    public abstract void a0();

    /** Runs the pending bindings now. */
    public void d0() {
        if (b0()) {
            a0();
        }
    }

    public View getRoot() {
        return y;
    }
}
