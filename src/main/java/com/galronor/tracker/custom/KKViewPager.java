/*
 * A ViewPager that is its own page transformer: scaling and fading stay off until the setters
 * enable them, and the fade strength comes from fadeFactor, 0.5 by default.
 */
package com.galronor.tracker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The home tab's day-card pager: the cards beside the current one are shrunk (animation) and faded
 * (fade, by the fade factor) as they move out.
 */
public class KKViewPager extends ViewPager implements ViewPager.PageTransformer {
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // false keeps the normal drawing order.
        setPageTransformer(false, this);
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public void setFadeFactor(float factor) {
        this.fadeFactor = factor;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example: position 0.5 with both effects on and factor 0.5 gives scale 0.925 and alpha
        // 0.75; positions beyond one page clamp to scale 0.85 and alpha 0.5.
        float offset = Math.min(1f, Math.abs(position));
        float scale = animationEnabled ? 1f - 0.15f * offset : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fadeEnabled ? 1f - fadeFactor * offset : 1f);
    }
}
