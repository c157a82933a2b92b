/*
 * A constant feature list for the App Set client: one feature, app_set_id, which is also the only
 * entry of ALL.
 */
package app.appset;

import availability.ApiFeature;

/** The App Set service's feature APP_SET_ID, and ALL the features its client asks for. */
public final class AppSetFeatures {
    public static final ApiFeature APP_SET_ID = new ApiFeature("app_set_id", 1L);
    public static final ApiFeature[] ALL = {APP_SET_ID};

    private AppSetFeatures() {
    }
}
