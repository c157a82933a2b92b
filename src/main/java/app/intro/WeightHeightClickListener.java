package app.intro;

import android.view.View;

import com.galronor.tracker.map.R;

/**
 * Click listener for the weight and height rows of {@link IntroProfileFragment}.
 *
 * <p>Kind {@code 0} opens the edit sheet with the {@code R.string.weight} label; any other kind
 * opens it with the {@code R.string.height} label.
 */
public final class WeightHeightClickListener implements View.OnClickListener {

    public final int kind;
    public final View view;
    public final IntroProfileFragment owner;

    /** @param kind 0 = weight card, any other value = height card */
    public WeightHeightClickListener(IntroProfileFragment owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        IntroProfileFragment owner = this.owner;
        // Any non-zero kind opens the height sheet. showEditDialog tells the two sheets apart only
        // by comparing this label string.
        switch (kind) {
            case 0: {
                String label = owner.getString(R.string.weight);
                owner.showEditDialog(view, label);
                return;
            }
            default: {
                String label = owner.getString(R.string.height);
                owner.showEditDialog(view, label);
                return;
            }
        }
    }
}
