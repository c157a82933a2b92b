package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.galronor.tracker.map.R;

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
    this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * The theme's surface colour as it shows at this elevation (px): when the overlay is enabled,
   * overlayColor is layered on it, more the higher the elevation, then the faint accent colour
   * (alpha DEFAULT_ELEVATION_DP of 255); otherwise the surface colour as it is.
   */
  public int compositeOverlayWithThemeSurfaceColorIfNeeded(float elevation) {
    if (!enabled) {
      return surfaceColor;
    }
    float alphaFraction = 0f;
    if (density > 0 && elevation > 0) {
      float elevationDp = elevation / density;
      alphaFraction = Math.min(((float) (4.5f * Math.log(elevationDp + 1)) + 2f) / 100f, 1f);
    }
    int backgroundAlpha = Color.alpha(surfaceColor);
    int overlaid = MaterialColors.layer(ColorUtils.setAlphaComponent(surfaceColor, 255), overlayColor, alphaFraction);
    if (alphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      overlaid = MaterialColors.layer(overlaid, ColorUtils.setAlphaComponent(accentColor, DEFAULT_ELEVATION_DP));
    }
    return ColorUtils.setAlphaComponent(overlaid, backgroundAlpha);
  }
}
