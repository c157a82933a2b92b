package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ui.databinding.FragmentIntroGenderBinding;
import androidx.fragment.app.Fragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galronor.tracker.map.R;

import utils.AppUtils;

/**
 * Onboarding page with two tappable gender cards ({@code imgMen} / {@code imgWomen}).
 * Each card gets a {@link GenderClickListener} that highlights it and stores the choice.
 */
public final class IntroGenderFragment extends Fragment {

    public FragmentIntroGenderBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_gender, container, false);
        // missingId holds the ID currently being looked up, so the exception names whichever card was
        // missing.
        int missingId = R.id.imgMen;
        RoundedImageView imgMen = (RoundedImageView) AppUtils.findChildViewById(view, R.id.imgMen);
        if (imgMen != null) {
            missingId = R.id.imgWomen;
            RoundedImageView imgWomen = (RoundedImageView) AppUtils.findChildViewById(view, R.id.imgWomen);
            if (imgWomen != null) {
                // Assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException.
                LinearLayout root = (LinearLayout) view;
                this.binding = new FragmentIntroGenderBinding(root, imgMen, imgWomen);
                return root;
            }
        }
        // Reached when either card is absent, e.g. a missing imgWomen reports the resource name of
        // R.id.imgWomen.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentIntroGenderBinding womenCardBinding = this.binding;
        womenCardBinding.imgWomen.setOnClickListener(new GenderClickListener(this, 0));
        FragmentIntroGenderBinding menCardBinding = this.binding;
        menCardBinding.imgMen.setOnClickListener(new GenderClickListener(this, 1));
    }
}
