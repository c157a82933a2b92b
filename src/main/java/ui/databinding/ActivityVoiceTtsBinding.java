/*
 * Holds the voice settings screen's root, back arrow, banner holder and four option rows as final
 * fields set once at construction.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of activity_voice_tts (VoiceTtsActivity): the root, the back arrow, the banner
 * container and the rows for the device TTS settings, the download, the engine choice and the voice
 * test.
 */
public final class ActivityVoiceTtsBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgBack;
    public final RelativeLayout llAdView;
    public final LinearLayout llDeviceTTS;
    public final LinearLayout llDownloadTTS;
    public final LinearLayout llSelectTTS;
    public final LinearLayout llTestVoice;

    /**
     * The four rows share the LinearLayout type with root, so callers must pass them in the listed
     * order. A swapped pair compiles but binds the wrong row.
     */
    public ActivityVoiceTtsBinding(LinearLayout root, AppCompatImageView imgBack, RelativeLayout llAdView,
                                   LinearLayout llDeviceTTS, LinearLayout llDownloadTTS, LinearLayout llSelectTTS,
                                   LinearLayout llTestVoice) {
        this.root = root;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llDeviceTTS = llDeviceTTS;
        this.llDownloadTTS = llDownloadTTS;
        this.llSelectTTS = llSelectTTS;
        this.llTestVoice = llTestVoice;
    }
}
