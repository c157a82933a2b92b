package com.google.android.gms.internal.measurement;

/** Keys of the crash handlers: D is the key of the uncaught-exception hook (app.crash). */
public final class q0_2 {
    public static final Object D = new Object();

    private q0_2() {
    }
}
