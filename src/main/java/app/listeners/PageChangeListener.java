/*
 * Watches a ViewPager only to log page selections. With any listenerType other than 0, each
 * selected position goes to the error log; type 0 selections and all scroll events are ignored.
 */
package app.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class PageChangeListener implements OnPageChangeListener {
    public final int listenerType;

    @Override
    public final void onPageSelected(int position) {
        switch (listenerType) {
            case 0:
                return;
            default:
                {
                    Log.e("TAG", "onPageSelected:Position==>>>  " + position);
                    return;
                }
        }
    }

    public PageChangeListener(int listenerType) {
        this.listenerType = listenerType;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
