/*
 * Handles the buttons of the voice settings screen, with kind picking the action. 0 closes the
 * screen, 1 plays a test phrase and asks whether it was heard, 2 opens the engine chooser, 3
 * searches the app store for speech engines, and any other value opens the system text-to-speech
 * settings. The No answer to the test question goes to VoiceTtsDialogClickListener, which shows
 * the failure dialog.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.utils.MyApplication;

public final class VoiceTtsClickListener implements View.OnClickListener {
    private final int kind;
    private final VoiceTtsActivity activity;

    public VoiceTtsClickListener(VoiceTtsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    activity.finish();
                    break;
                case 1: {
                    String text = activity.getString(R.string.did_you_hear_test_voice);
                    TextToSpeech textToSpeech = MyApplication.textToSpeech;
                    if (textToSpeech != null) {
                        // 0.9 is slightly slower than the normal rate of 1.0, and QUEUE_FLUSH
                        // drops any queued speech so the test phrase starts at once.
                        textToSpeech.setSpeechRate(0.9F);
                        MyApplication.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // Blocks the calling thread for one second before the question appears; an
                    // interruption is rethrown through sneakyThrow.
                    Thread.sleep(1000L);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                    builder.setMessage(R.string.did_you_hear_test_voice);
                    builder.setPositiveButton(R.string.yes, new DismissDialogListener(2));
                    builder.setNegativeButton(R.string.no, new VoiceTtsDialogClickListener(activity, 0));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // getButton returns the buttons only after show() has built them, so the
                    // recoloring must follow show().
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(activity, R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(activity, R.color.black));
                    break;
                }
                case 2:
                    activity.showTtsEngineDialog();
                    break;
                case 3:
                    try {
                        // If no app handles the market scheme, the ActivityNotFoundException leads
                        // to the same search opened as a web page.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://search?q=text to speech&c=apps")));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/search?q=text to speech&c=apps")));
                    }
                    break;
                default: {
                    Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
                    // NEW_TASK starts the settings screen in its own task instead of on this
                    // activity's back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    break;
                }
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // without a throws clause. The method never returns; its return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
