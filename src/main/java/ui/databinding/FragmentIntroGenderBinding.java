/*
 * Keeps the gender step's men and women images as final fields. Both are RoundedImageViews, so the
 * caller must pass imgMen before imgWomen, since a swap still compiles.
 */
package ui.databinding;

import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of fragment_intro_gender (IntroGenderFragment): the two gender cards.
 */
public final class FragmentIntroGenderBinding {
    public final RoundedImageView imgMen;
    public final RoundedImageView imgWomen;

    public FragmentIntroGenderBinding(LinearLayout root, RoundedImageView imgMen, RoundedImageView imgWomen) {
        this.imgMen = imgMen;
        this.imgWomen = imgWomen;
    }
}
