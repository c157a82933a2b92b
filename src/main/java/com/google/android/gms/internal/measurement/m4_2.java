package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.Feature;

/** The App Set service's feature: t, and u_3 the features the client asks for. */
public final class m4_2 {
    public static final Feature t = new Feature("app_set_id", 1L);
    public static final Feature[] u_3 = {t};

    private m4_2() {
    }
}
