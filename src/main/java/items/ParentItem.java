/*
 * Interface of a group row: its children and whether it opens shown.
 */
package items;

import java.util.List;

/**
 * A group row of an expandable list: the child rows it shows under itself, and whether it starts open.
 */
public interface ParentItem {
    List<?> getChildList();

    boolean isInitiallyExpanded();
}
