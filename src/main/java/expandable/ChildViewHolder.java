/*
 * Plain ViewHolder for child rows; the adapter creates it through its abstract factory and binds
 * the child object to it.
 */
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a child row of an expandable list.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
