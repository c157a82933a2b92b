/*
 * Builds the voice settings screen. It inflates the layout and checks that the back icon, ad
 * container and four option rows exist. It then binds these views and sends each click to a
 * VoiceTtsClickListener that receives this activity and a case number from 0 to 4.
 * showTtsEngineDialog opens a styled dialog whose container click goes to a ScreenClickListener,
 * which reaches the dialog through a shared holder. A banner ad is loaded into the ad container
 * after the listeners are attached.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import ui.databinding.ActivityVoiceTtsBinding;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AlertDialog;
import app.listeners.ScreenClickListener;
import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsHelper;

import locale.LocaleHelper;

import app.listeners.VoiceTtsClickListener;

public final class VoiceTtsActivity extends AppCompatActivity {
    public ActivityVoiceTtsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_voice_tts, null, false);
        // id is moved forward before each lookup, so a null result makes the exception at the end
        // name the missing view.
        int id = R.id.imgBack;
        AppCompatImageView imgBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            id = R.id.llAdView;
            RelativeLayout llAdView = (RelativeLayout) AppUtils.findChildViewById(view, R.id.llAdView);
            if (llAdView != null) {
                id = R.id.llDeviceTTS;
                LinearLayout llDeviceTTS = (LinearLayout) AppUtils.findChildViewById(view, R.id.llDeviceTTS);
                if (llDeviceTTS != null) {
                    id = R.id.llDownloadTTS;
                    LinearLayout llDownloadTTS = (LinearLayout) AppUtils.findChildViewById(view, R.id.llDownloadTTS);
                    if (llDownloadTTS != null) {
                        id = R.id.llSelectTTS;
                        LinearLayout llSelectTTS = (LinearLayout) AppUtils.findChildViewById(view, R.id.llSelectTTS);
                        if (llSelectTTS != null) {
                            id = R.id.llTestVoice;
                            LinearLayout llTestVoice = (LinearLayout) AppUtils.findChildViewById(view, R.id.llTestVoice);
                            if (llTestVoice != null) {
                                binding = new ActivityVoiceTtsBinding((LinearLayout) view, imgBack, llAdView, llDeviceTTS, llDownloadTTS,
                                        llSelectTTS, llTestVoice);
                                LinearLayout root = binding.root;
                                // The content view is set only after every lookup succeeds.
                                setContentView(root);

                                // All five views share one listener class, and the second argument
                                // selects the action, so changing a number changes what that view
                                // does.
                                binding.imgBack.setOnClickListener(new VoiceTtsClickListener(this, 0));
                                binding.llTestVoice.setOnClickListener(new VoiceTtsClickListener(this, 1));
                                binding.llSelectTTS.setOnClickListener(new VoiceTtsClickListener(this, 2));
                                binding.llDownloadTTS.setOnClickListener(new VoiceTtsClickListener(this, 3));
                                binding.llDeviceTTS.setOnClickListener(new VoiceTtsClickListener(this, 4));

                                RelativeLayout adContainer = binding.llAdView;
                                // Loaded last, once the content view is set and the container
                                // exists.
                                AdsHelper.loadBannerAd(this, adContainer);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call builds a new dialog and a new holder, then shows the dialog right away.
     */
    public void showTtsEngineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);


        // The click listener is built before the dialog exists and receives only this holder; the
        // dialog is placed in it after create().
        Ref.ObjectRef tts = new Ref.ObjectRef();


        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_tts_engine, null);
        builder.setView(dialogView);
        String title = getString(R.string.please_choose_guide_voice_engine);
        builder.setTitle(title);


        ((LinearLayout) dialogView.findViewById(R.id.llContainer)).setOnClickListener(new ScreenClickListener(9, tts));

        builder.setView(dialogView);
        // create() builds the dialog from the view and title set on the builder.
        Dialog dialog = builder.create();
        // Must come before show(), because clicks are only possible once the dialog is showing, so
        // the listener always finds the dialog in the holder.
        tts.element = dialog;
        dialog.show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper becomes the base context, so this screen's strings
        // and layouts resolve against it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
