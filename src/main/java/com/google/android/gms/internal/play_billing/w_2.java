package com.google.android.gms.internal.play_billing;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import tasks.PendingTask;

/**
 * Merged helpers: h is a theme colour (Material's MaterialColors.getColor), f a task that has
 * already failed with the exception.
 */
public final class w_2 {
    private w_2() {
    }

    public static int h(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }

    public static PendingTask f(Exception exception) {
        return PendingTask.failed(exception);
    }
}
