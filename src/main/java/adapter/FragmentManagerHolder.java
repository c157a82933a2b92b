package adapter;

import ui.databinding.ParentItemBindingBase;
import expandable.ParentHolder;

public final class FragmentManagerHolder extends ParentHolder {

    public final ParentItemBindingBase fragmentState;

    /**
     * Wraps a parent-row binding and keeps it for the bind code to reach.
     */
    public FragmentManagerHolder(ParentItemBindingBase parentItemBindingBase) {
        super(parentItemBindingBase.y);
        this.fragmentState = parentItemBindingBase;
    }
}
