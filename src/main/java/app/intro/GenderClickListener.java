package app.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import ui.databinding.FragmentIntroGenderBinding;

import com.galronor.tracker.map.R;

import utils.AppUtils;

/**
 * Click listener for the two gender cards in {@link IntroGenderFragment}.
 *
 * <p>Kind {@code 0} gives {@code binding.imgWomen} the theme-colored border, gives {@code binding.imgMen} a white
 * border and stores {@code R.string.female} under {@code "preference_selected_gender"}. Any other kind
 * swaps the borders and stores {@code R.string.male}.
 */
public final class GenderClickListener implements View.OnClickListener {

    public final int kind;
    public final IntroGenderFragment owner;

    /** @param kind 0 = female card, any other value = male card */
    public GenderClickListener(IntroGenderFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        IntroGenderFragment owner = this.owner;
        // Both branches set both borders, so the card tapped earlier always loses its
        // theme-colored highlight.
        switch (kind) {
            case 0: {
                FragmentIntroGenderBinding womenCardBinding = owner.binding;
                womenCardBinding.imgWomen.setBorderColor(owner.getResources().getColor(R.color.theme));
                FragmentIntroGenderBinding menCardBinding = owner.binding;
                menCardBinding.imgMen.setBorderColor(owner.getResources().getColor(R.color.white));
                Context context = owner.requireContext();
                // The stored value is what getString returns for the resource, not a fixed key, so readers
                // must compare against the same resource.
                String gender = owner.getString(R.string.female);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so an immediate read sees the new choice.
                SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
                editor.putString("preference_selected_gender", gender);
                editor.apply();
                return;
            }
            // Any non-zero kind lands here, so kind 1 and any stray value both mean male.
            default: {
                FragmentIntroGenderBinding womenCardBinding = owner.binding;
                womenCardBinding.imgWomen.setBorderColor(owner.getResources().getColor(R.color.white));
                FragmentIntroGenderBinding menCardBinding = owner.binding;
                menCardBinding.imgMen.setBorderColor(owner.getResources().getColor(R.color.theme));
                Context context = owner.requireContext();
                String gender = owner.getString(R.string.male);
                SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
                editor.putString("preference_selected_gender", gender);
                editor.apply();
                return;
            }
        }
    }
}
