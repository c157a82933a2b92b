package i2;

import android.view.View;

/**
 * View binding of activity_setting (SettingActivity).
 */
public final class ActivitySettingBinding {
    public final View root;
    public final View imgBack;

    public ActivitySettingBinding(View root, View imgBack, View llEditProfile, View seekBarLuminosite) {
        this.root = root;
        this.imgBack = imgBack;
    }
}
