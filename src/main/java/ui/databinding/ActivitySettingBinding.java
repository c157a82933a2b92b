/*
 * Keeps the setting screen's ScrollView root and its back arrow as final fields, both fixed when
 * the binding is built.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of activity_setting (SettingActivity).
 */
public final class ActivitySettingBinding {
    public final ScrollView root;
    public final AppCompatImageView imgBack;

    public ActivitySettingBinding(ScrollView root, AppCompatImageView imgBack, LinearLayout llEditProfile,
                                  SeekBar seekBarLuminosite) {
        this.root = root;
        this.imgBack = imgBack;
    }
}
