package androidx.appcompat.widget;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Merged holder; kind says what it holds. Kind 9 is the view binding of activity_voice_tts: y the
 * root, z the back arrow, A the banner container, B the device TTS settings row, C the download
 * row, D the engine-choice row and E the test-voice row. Kind 0 is the layout callback of
 * app.palette.PaletteWheel, holding the wheel in y.
 */
public final class p3_2 {
    public final int kind;
    public Object y;
    public Object z;
    public Object A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;

    public p3_2(Object target, int kind) {
        this.kind = kind;
        this.y = target;
    }

    public p3_2(LinearLayout root, AppCompatImageView imgBack, RelativeLayout llAdView, LinearLayout llDeviceTTS,
                LinearLayout llDownloadTTS, LinearLayout llSelectTTS, LinearLayout llTestVoice, int kind) {
        this.kind = kind;
        this.y = root;
        this.z = imgBack;
        this.A = llAdView;
        this.B = llDeviceTTS;
        this.C = llDownloadTTS;
        this.D = llSelectTTS;
        this.E = llTestVoice;
    }
}
