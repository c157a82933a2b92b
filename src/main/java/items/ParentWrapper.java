/*
 * Pairs a group with its open flag, which starts from the group's initial state. Equality and
 * hashing use the group only.
 */
package items;

/**
 * A group of the expandable list's flat list: the group and whether its children are shown. Two
 * wrappers of the same group are equal, so a new wrapper finds the one in the list.
 */
public final class ParentWrapper {
    public final ParentItem parent;
    /**
     * Changes after construction and is not part of equality, so toggling it keeps the wrapper
     * findable in the list.
     */
    public boolean expanded;

    public ParentWrapper(ParentItem parent) {
        this.parent = parent;
        this.expanded = parent.isInitiallyExpanded();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParentWrapper && ((ParentWrapper) o).parent.equals(parent);
    }

    @Override
    public int hashCode() {
        return parent.hashCode();
    }
}
