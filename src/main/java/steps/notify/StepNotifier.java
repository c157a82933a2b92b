/*
 * Speaks text through the shared MyApplication.textToSpeech engine, and does nothing while that
 * engine is unset.
 */
package steps.notify;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.galronor.tracker.utils.MyApplication;

/**
 * Speaks the run screen's prompts through the application's TextToSpeech.
 */
public final class StepNotifier {
    private StepNotifier() {
    }

    public static void speak(Context context, String text) {
        TextToSpeech textToSpeech = MyApplication.textToSpeech;
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops anything still queued or being spoken, so the newest prompt wins.
            // The utterance id is the caller's simple class name, and context is only read when an
            // engine exists.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, context.getClass().getSimpleName());
        }
    }
}
