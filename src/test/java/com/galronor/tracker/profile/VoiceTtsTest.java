/*
 * Clicks through the voice settings screen under Robolectric. The test-voice row speaks a prompt
 * through the shared text-to-speech object held in MyApplication and asks whether it was heard.
 * Answering no opens a second dialog, whose download link launches the app store search and closes
 * that dialog. The test then checks that the engine chooser closes once an entry is picked, and
 * that the download and device rows start the store search and the system TTS settings.
 */
package com.galronor.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J23: test voice, the not-heard dialog, the engine choice, download and TTS settings. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTtsTest {

    /**
     * The store search URI that both download routes must launch.
     */
    private static final String STORE = "market://search?q=text to speech&c=apps";

    @Test
    public void testVoice_engineChoice_download_andSettings() {
        Context context = RuntimeEnvironment.getApplication();
        VoiceTtsActivity activity = Robolectric.buildActivity(VoiceTtsActivity.class,
                new Intent(context, VoiceTtsActivity.class)).setup().get();

        activity.findViewById(R.id.llTestVoice).performClick();
        // The text-to-speech shadow records the last spoken text, so the prompt can be checked
        // without any audio.
        assertEquals(activity.getString(R.string.did_you_hear_test_voice),
                shadowOf(MyApplication.textToSpeech).getLastSpokenText());
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        // The negative button is the "not heard" answer. Idling then lets the follow-up dialog
        // appear.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Dialog notHeard = ShadowDialog.getLatestDialog();
        notHeard.findViewById(R.id.tvDownloadTTSEngine).performClick();
        // getNextStartedActivity removes the intent it returns, so the later store check sees only
        // the intent from the download row.
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(notHeard.isShowing());

        activity.findViewById(R.id.llSelectTTS).performClick();
        Dialog engines = ShadowDialog.getLatestDialog();
        assertTrue(engines.isShowing());
        assertEquals(activity.getString(R.string.please_choose_guide_voice_engine),
                ((TextView) engines.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Clicking an engine row is enough to dismiss the chooser.
        engines.findViewById(R.id.llContainer).performClick();
        assertFalse(engines.isShowing());

        activity.findViewById(R.id.llDownloadTTS).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getData().toString());
        activity.findViewById(R.id.llDeviceTTS).performClick();
        // The device row opens the system TTS settings screen by its action name.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
