/*
 * Checks ElevationOverlayProvider against two Material themes: under the dark base theme the
 * overlay is enabled, elevation 0 returns the plain surface colour, and a raised elevation gives a
 * lighter colour. Under the light theme the colour stays the surface colour.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In a dark Material theme the surface lightens with elevation; in a light one it stays. */
@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    @Test
    public void surfaceColourWithOverlay() {
        ElevationOverlayProvider dark = new ElevationOverlayProvider(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        assertEquals(dark.surfaceColor, dark.compositeOverlayWithThemeSurfaceColorIfNeeded(0f));
        // Elevation is passed in pixels, so 8 dp is multiplied by the density; the red channel
        // rising shows the overlay lightened the surface.
        int raised = dark.compositeOverlayWithThemeSurfaceColorIfNeeded(8f * dark.density);
        assertNotEquals(dark.surfaceColor, raised);
        assertTrue(Color.red(raised) > Color.red(dark.surfaceColor));

        ElevationOverlayProvider light = new ElevationOverlayProvider(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light));
        assertEquals(light.surfaceColor, light.compositeOverlayWithThemeSurfaceColorIfNeeded(8f * light.density));
    }
}
