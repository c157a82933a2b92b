package com.google.android.gms.internal.measurement;

import availability.ApiFeature;

/** The App Set service's feature: t, and u_3 the features the client asks for. */
public final class m4_2 {
    public static final ApiFeature t = new ApiFeature("app_set_id", 1L);
    public static final ApiFeature[] u_3 = {t};

    private m4_2() {
    }
}
