package app.support;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute reads (app.theme.ElevationOverlayProvider), done by Material's MaterialAttributes. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** The boolean the theme gives attr, or defaultValue when it gives none. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
