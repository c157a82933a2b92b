/*
 * Binds one child row's views. At construction it collects the root into slot 0 and the views
 * whose ids appear in VIEW_IDS into the other slots, hands five of them to ChildItemBindingBase,
 * tags the root with this binding and requests a rebind. dirtyFlags, read and written under a lock
 * on this, drives hasPendingBindings; executeBindings only clears it and sets no view content.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.galronor.tracker.map.R;

public final class ChildItemBinding extends ChildItemBindingBase {
    /**
     * Maps each view id to its array slot; every slot must stay below the array size of 7 used in
     * bindings.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.imgMapPath, 1);
        sparseIntArray.put(R.id.txtChildWeekAndDay, 2);
        sparseIntArray.put(R.id.txtChildDistance, 3);
        sparseIntArray.put(R.id.txtChildDuration, 4);
        sparseIntArray.put(R.id.txtChildMinDuration, 5);
        sparseIntArray.put(R.id.txtChildKcal, 6);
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
        // Seven slots: the root at 0 and the six mapped ids at 1 through 6.
        Object[] bindings = new Object[7];
        ViewDataBinding.mapBindings(view, bindings, VIEW_IDS, true);
        return bindings;
    }

    public ChildItemBinding(View view) {
        this(view, bindings(view));
    }

    private ChildItemBinding(View view, Object[] bindings) {
        // Slots follow the base constructor's parameter order: image 1, distance 3, duration 4,
        // kcal 6, week-and-day 2.
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        AppCompatImageView imgMapPath = (AppCompatImageView) bindings[1];
        AppCompatTextView txtChildDistance = (AppCompatTextView) bindings[3];
        AppCompatTextView txtChildKcal = (AppCompatTextView) bindings[6];
        AppCompatTextView txtChildDuration = (AppCompatTextView) bindings[4];
        AppCompatTextView txtChildMinDuration = (AppCompatTextView) bindings[5];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the view under R.id.dataBinding so it can be fetched back from
        // the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value makes hasPendingBindings report pending bindings before requestRebind runs.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
