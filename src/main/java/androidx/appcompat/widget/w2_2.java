package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of fragment_intro_gender (IntroGenderFragment): b = imgMen, c = imgWomen.
 */
public final class w2_2 {
    public final View b;
    public final View c;

    public w2_2(View root, View imgMen, View imgWomen) {
        this.b = imgMen;
        this.c = imgWomen;
    }
}
