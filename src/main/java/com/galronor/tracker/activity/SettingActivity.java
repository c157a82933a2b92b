/*
 * Builds the settings screen. It inflates the layout, confirms that the back icon, llEditProfile
 * row and seekBar_luminosite seek bar exist, wraps them in a binding and shows the scroll-view
 * root. Only the back icon gets a listener in this class.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.ScreenClickListener;
import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import ui.databinding.ActivitySettingBinding;

import locale.LocaleHelper;

public final class SettingActivity extends AppCompatActivity {
    public ActivitySettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id is updated before each lookup, so a null result makes the exception name the first
        // missing view.
        int id = R.id.imgBack;
        AppCompatImageView imgBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            id = R.id.llEditProfile;
            LinearLayout llEditProfile = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditProfile);
            if (llEditProfile != null) {
                id = R.id.seekBar_luminosite;
                SeekBar seekBarLuminosite = (SeekBar) AppUtils.findChildViewById(view, R.id.seekBar_luminosite);
                if (seekBarLuminosite != null) {
                    binding = new ActivitySettingBinding((ScrollView) view, imgBack, llEditProfile, seekBarLuminosite);
                    ScrollView root = binding.root;
                    // The content view is set only after all three lookups succeed.
                    setContentView(root);

                    binding.imgBack.setOnClickListener(new ScreenClickListener(7, this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the incoming context with LocaleHelper before anything uses it means this
        // screen resolves its resources against the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
