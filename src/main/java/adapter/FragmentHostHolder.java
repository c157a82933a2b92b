package adapter;

import ui.databinding.ChildItemBindingBase;
import expandable.ChildViewHolder;

public final class FragmentHostHolder extends ChildViewHolder {

    public final ChildItemBindingBase tabState;

    /**
     * Wraps a child-row binding and keeps it for the bind code to reach.
     */
    public FragmentHostHolder(ChildItemBindingBase childItemBindingBase) {
        super(childItemBindingBase.y);
        this.tabState = childItemBindingBase;
    }
}
