package com.galronor.tracker.utils;

import android.app.Application;
import android.speech.tts.TextToSpeech;

/** The application: keeps the one TextToSpeech that the run and voice screens speak through. */
public class MyApplication extends Application {
    public static TextToSpeech textToSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(this, status -> { });
    }
}
