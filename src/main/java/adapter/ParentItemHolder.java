/*
 * The binding's mRoot becomes the holder's item view, so the parent row shown is exactly the
 * inflated binding's root view.
 */
package adapter;

import ui.databinding.ParentItemBindingBase;
import expandable.ParentHolder;

public final class ParentItemHolder extends ParentHolder {

    public final ParentItemBindingBase binding;

    /**
     * Wraps a parent-row binding and keeps it for the bind code to reach.
     */
    public ParentItemHolder(ParentItemBindingBase parentItemBindingBase) {
        super(parentItemBindingBase.mRoot);
        this.binding = parentItemBindingBase;
    }
}
