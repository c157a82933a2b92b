/*
 * Wraps the given text in a plain-text ACTION_SEND intent and starts it through the system
 * chooser, so the user picks the receiving app every time; the class has only this static method.
 */
package com.galronor.tracker.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text from the finished-run screen (its summary or a feedback line) through the system's
 * share chooser.
 */
public final class ShareHelper {

    /**
     * Static helper only; the private constructor keeps it from being instantiated.
     */
    private ShareHelper() {
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
