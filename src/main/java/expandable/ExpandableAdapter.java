/*
 * Base adapter for a two-level list. It flattens groups and their children into one list of rows
 * and tells a group row from a child row by whether the item is a ParentWrapper. A tap on a group
 * row inserts or removes that group's children directly after the row and sends matching range
 * notifications. Subclasses supply creating and binding for both row kinds. The flat list is
 * changed in place, so it must stay mutable and in the order described.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import items.ParentItem;
import items.ParentWrapper;

/**
 * A RecyclerView adapter of groups that open and fold: parentItems holds the groups (ParentItem),
 * flatItems the rows shown (a ParentWrapper for each group, followed by its children while it is
 * expanded). A tap on a group row opens or folds it.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Kept as given; expanding or collapsing a group does not change it.
     */
    public List parentItems;
    /**
     * Row order is each wrapper followed by its children while the group is open; the expand and
     * collapse methods depend on that order.
     */
    public List flatItems;
    public final ArrayList allItems = new ArrayList();
    /**
     * Holds the RecyclerViews this adapter is attached to, added on attach and removed on detach.
     */
    public final ArrayList<RecyclerView> attachedViews = new ArrayList<>();

    public ExpandableAdapter(List parentItems) {
        this.parentItems = parentItems;
        this.flatItems = buildFlatList(parentItems);
    }

    /**
     * Groups A (two children, open) and B (one child, closed) give [A, a1, a2, B]; each call makes
     * new wrappers, and a non-ParentItem element throws ClassCastException.
     */
    public static List buildFlatList(List parentItems) {
        ArrayList flat = new ArrayList();
        for (Object item : parentItems) {
            ParentWrapper wrapper = new ParentWrapper((ParentItem) item);
            flat.add(wrapper);
            if (wrapper.expanded) {
                flat.addAll(wrapper.parent.getChildList());
            }
        }
        return flat;
    }

    public abstract ParentHolder onCreateParentViewHolder(ViewGroup parent);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindParentViewHolder(ParentHolder holder, int position, ParentItem parent);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, int position, Object child);

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a wrapper counts as a child row.
        return flatItems.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            ParentHolder holder = onCreateParentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                // A holder with no current adapter position, such as a row being removed, ignores
                // the tap.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ParentWrapper wrapper = (ParentWrapper) flatItems.get(position);
                if (wrapper.expanded) {
                    collapseParent(wrapper, position);
                } else {
                    expandParent(wrapper, position);
                }
                // The inserted or removed range does not rebind this row, so its holder state is
                // set here.
                holder.expanded = wrapper.expanded;
            });
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = flatItems.get(position);
        if (item instanceof ParentWrapper) {
            ParentHolder parentHolder = (ParentHolder) holder;
            // The holder's flag is set before the subclass binds, so the subclass can read it.
            parentHolder.expanded = ((ParentWrapper) item).expanded;
            onBindParentViewHolder(parentHolder, position, ((ParentWrapper) item).parent);
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, position, item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedViews.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedViews.remove(recyclerView);
    }

    /** Shows the group's children under its row at position. */
    public void expandParent(ParentWrapper wrapper, int position) {
        // Without this guard a second expand would insert the children twice.
        if (wrapper.expanded) {
            return;
        }
        wrapper.expanded = true;
        List<?> children = wrapper.parent.getChildList();
        // Expanding B at position 3 of [A, a1, a2, B] inserts b1 at 4.
        flatItems.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    /** Hides the group's children. */
    public void collapseParent(ParentWrapper wrapper, int position) {
        if (!wrapper.expanded) {
            return;
        }
        wrapper.expanded = false;
        // The count is taken from the current child list, and the method relies on those children
        // sitting directly after position.
        int count = wrapper.parent.getChildList().size();
        for (int i = 0; i < count; i++) {
            // Each removal shifts the next child to position + 1; collapsing A at 0 of [A, a1, a2,
            // B] removes index 1 twice, leaving [A, B].
            flatItems.remove(position + 1);
        }
        notifyItemRangeRemoved(position + 1, count);
    }
}
