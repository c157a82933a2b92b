/*
 * Holds a child row's map image and four text views as final fields set once by the constructor,
 * so callers read them directly without further lookups.
 */
package ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChildItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView imgMapPath;
    public final AppCompatTextView txtChildDistance;
    public final AppCompatTextView txtChildDuration;
    public final AppCompatTextView txtChildKcal;
    public final AppCompatTextView txtChildWeekAndDay;

    /**
     * Four parameters share one type, so a subclass passing them out of order still compiles and
     * binds the wrong views.
     */
    public ChildItemBindingBase(View view, AppCompatImageView imgMapPath, AppCompatTextView txtChildDistance, AppCompatTextView txtChildDuration, AppCompatTextView txtChildKcal, AppCompatTextView txtChildWeekAndDay) {
        super(view);
        this.imgMapPath = imgMapPath;
        this.txtChildDistance = txtChildDistance;
        this.txtChildDuration = txtChildDuration;
        this.txtChildKcal = txtChildKcal;
        this.txtChildWeekAndDay = txtChildWeekAndDay;
    }
}
