/*
 * Binds one parent row. mapBindings fills a four-slot array with the root at 0 and the week-date
 * text, total text and RecyclerView at 1 to 3 as given by VIEW_IDS. The two text views go to
 * ParentItemBindingBase, and the binding then tags the root and asks for a rebind.
 * hasPendingBindings and executeBindings read and clear dirtyFlags under a lock on this, and no
 * view content is set.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

public final class ParentItemBinding extends ParentItemBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.txtParentWeekDate, 1);
        sparseIntArray.put(R.id.txtParentTotalEx, 2);
        sparseIntArray.put(R.id.rvReportChild, 3);
    }

    // bindings are pending while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every flag, so hasPendingBindings then reports nothing pending.
            this.dirtyFlags = 0;
        }
    }

    private static Object[] bindings(View view) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        Object[] bindings = new Object[4];
        ViewDataBinding.mapBindings(view, bindings, VIEW_IDS, true);
        return bindings;
    }

    public ParentItemBinding(View view) {
        this(view, bindings(view));
    }

    private ParentItemBinding(View view, Object[] bindings) {
        // The base takes the total view first and the week date second, hence slot 2 before slot
        // 1.
        super(view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        AppCompatTextView txtParentTotalEx = (AppCompatTextView) bindings[2];
        AppCompatTextView txtParentWeekDate = (AppCompatTextView) bindings[1];
        RecyclerView rvReportChild = (RecyclerView) bindings[3];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets the binding be fetched back from its root view through the R.id.dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value makes hasPendingBindings report pending bindings before requestRebind runs.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
