/*
 * Creates one TextToSpeech engine when the process starts and keeps it in a static field, so every
 * screen speaks through the same engine. It switches to the device's default locale only after the
 * engine reports a successful start.
 */
package com.galronor.tracker.utils;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** The application: keeps the one TextToSpeech that the run and voice screens speak through. */
public class MyApplication extends Application {
    /**
     * This is null until Application.onCreate has run; a failed engine start leaves the engine's
     * language unset.
     */
    public static TextToSpeech textToSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        // Speaks in the language the app shows once the engine is ready.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.getDefault());
            }
        });
    }
}
