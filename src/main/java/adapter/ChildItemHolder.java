/*
 * The binding's mRoot becomes the holder's item view, so the child row shown is exactly the
 * inflated binding's root view.
 */
package adapter;

import ui.databinding.ChildItemBindingBase;
import expandable.ChildViewHolder;

public final class ChildItemHolder extends ChildViewHolder {

    public final ChildItemBindingBase binding;

    /**
     * Wraps a child-row binding and keeps it for the bind code to reach.
     */
    public ChildItemHolder(ChildItemBindingBase childItemBindingBase) {
        super(childItemBindingBase.mRoot);
        this.binding = childItemBindingBase;
    }
}
