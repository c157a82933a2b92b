/*
 * ViewHolder for group rows; the adapter sets expanded on every bind and after every tap, so
 * subclasses can show the group's state.
 */
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a group row; expanded tells whether the group's children are shown under it.
 */
public class ParentHolder extends RecyclerView.ViewHolder {
    public boolean expanded;

    public ParentHolder(View itemView) {
        super(itemView);
    }
}
