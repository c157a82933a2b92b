/*
 * Holds a parent row's two text views as final fields, set once through the constructor.
 */
package ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ParentItemBindingBase extends ViewDataBinding {
    public final AppCompatTextView txtParentTotalEx;
    public final AppCompatTextView txtParentWeekDate;

    /**
     * Both parameters are text views, so only the caller keeps their order right.
     */
    public ParentItemBindingBase(View view, AppCompatTextView txtParentTotalEx, AppCompatTextView txtParentWeekDate) {
        super(view);
        this.txtParentTotalEx = txtParentTotalEx;
        this.txtParentWeekDate = txtParentWeekDate;
    }
}
