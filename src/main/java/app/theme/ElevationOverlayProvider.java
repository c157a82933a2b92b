package app.theme;

import android.content.Context;

import com.google.android.gms.internal.play_billing.w_2;
import com.galronor.tracker.map.R;

import app.support.ParcelReader;

public final class ElevationOverlayProvider {

  /**
   * Math.round of 5.1000000000000005 gives 5, so the default is 5 dp.
   */
  public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005);

  public final int surfaceColor;

  // The color that should be used as overlay for elevated components.
  public final int overlayColor;
  public final int accentColor;
  public final boolean enabled;

  public final float density;
  /**
   * Each attribute lookup passes false or 0 as its fallback. The density converts dp to pixels,
   * e.g. 5 dp at density 2.0 is 10 px.
   */
  public ElevationOverlayProvider(Context context) {
    this.enabled = ParcelReader.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = w_2.h(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = w_2.h(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = w_2.h(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
