package adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import expandable.ExpandableAdapter;

public final class ItemListAdapter extends ExpandableAdapter {

    public final Context context;

    /**
     * The given list goes to the superclass and also replaces whatever allItems held.
     */
    public ItemListAdapter(final Context context, ArrayList arrayList) {
        super(arrayList);
        this.context = context;
        this.allItems.clear();
        this.allItems.addAll(arrayList);
        LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        // Counts items, not allItems.
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports the same id, -1.
        return -1L;
    }
}
