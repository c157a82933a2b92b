/*
 * Checks the fixed values a PaletteWheel takes from its variant number: face and feature colours,
 * the eye arc's start and sweep angles, and the mouth's control points. Point coordinates are
 * fractions where 0.5 is the face's mirror line, and addMouth draws the points into a Path.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The faces' colours, eye arcs and mouth points. */
@RunWith(RobolectricTestRunner.class)
public class PaletteWheelTest {

    @Test
    public void facesHaveTheirColoursAndPoints() {
        PaletteWheel good = new PaletteWheel(1);
        assertEquals(Color.parseColor("#f2dd68"), good.faceColor);
        assertEquals(Color.parseColor("#353431"), good.featureColor);
        assertEquals(-135f, good.startAngle, 0f);
        assertEquals(360f, good.sweepAngle, 0f);
        // 0.207 pulled 20% toward 0.5
        assertEquals(0.2656f, good.basePoints[1].x, 1e-4f);
        // The pull works out as 0.207 + 0.2 × (0.5 − 0.207) = 0.2656; the third base point is the
        // anchor object itself, not an equal copy.
        assertSame(good.anchor, good.basePoints[2]);
        // the right half mirrors the left around x = 0.5
        assertEquals(1f - good.basePoints[0].x, good.middlePoints[1].x, 1e-6f);
        assertEquals(good.basePoints[0].y, good.middlePoints[1].y, 1e-6f);
        // Variant 1 has no layout callback, while variant 3 below has a WheelLayoutCallback that
        // points back at its own wheel.
        assertNull(good.layoutCallback);

        PaletteWheel angry = new PaletteWheel(4);
        assertEquals(Color.parseColor("#f29a68"), angry.faceColor);
        // Variant 4's arc starts at −35° and sweeps 280°, against variant 1's full circle from
        // −135°.
        assertEquals(-35f, angry.startAngle, 0f);
        assertEquals(280f, angry.sweepAngle, 0f);

        PaletteWheel okay = new PaletteWheel(3);
        assertSame(okay, ((WheelLayoutCallback) okay.layoutCallback).wheel);

        Path mouth = new Path();
        okay.addMouth(mouth, 100f, 0f, 0f);
        RectF bounds = new RectF();
        mouth.computeBounds(bounds, true);
        // A non-empty bounds box shows the straight mouth adds real segments to the path.
        assertFalse(bounds.isEmpty());
    }

    @Test
    public void mouthsSmileFrownAndLieStraight() {
        // The expected values show a negative angle brought into the 0 to 360 range, −90 + 360 =
        // 270, while 170 is already in range and kept.
        assertEquals(270.0, wheel.ColorWheelBase.toWheelAngle(-90f), 1e-6);
        assertEquals(170.0, wheel.ColorWheelBase.toWheelAngle(170f), 1e-6);

        // The smile's upper lip runs on through the anchor and dips below it; the frowns' rise above it.
        PaletteWheel smile = new PaletteWheel(1);
        // The first inner point is basePoints[1] reflected through the anchor, 2 × anchor − point,
        // so for the smile it lands below the anchor.
        assertEquals(2 * smile.anchor.x - smile.basePoints[1].x, smile.innerPoints[0].x, 1e-6f);
        assertEquals(2 * smile.anchor.y - smile.basePoints[1].y, smile.innerPoints[0].y, 1e-6f);
        assertTrue(smile.innerPoints[0].y > smile.anchor.y);
        // Variants 4 and 0 both frown.
        for (int variant : new int[]{4, 0}) {
            PaletteWheel frown = new PaletteWheel(variant);
            // A frown's first inner point lies above the anchor, and its base corner ends at 0.7 +
            // (0.7 − 0.604) = 0.796, where 0.604 = 0.58 + 0.2 × (0.7 − 0.58).
            assertTrue(frown.innerPoints[0].y < frown.anchor.y);
            // The stretch mirrored the corner's y values about the mouth's line, 0.7: basePoints[0]
            // takes the mirror of basePoints[1]'s seed y, 0.58 pulled 20% toward 0.7 (0.604).
            assertEquals(0.7f + (0.7f - 0.604f), frown.basePoints[0].y, 1e-3f);
        }

        // The straight mouth lies across the lower face, not at the chin.
        Path mouth = new Path();
        new PaletteWheel(3).addMouth(mouth, 1f, 0f, 0f);
        RectF bounds = new RectF();
        mouth.computeBounds(bounds, true);
        // At scale 1 the straight mouth must be wider than 0.4 and lie between 0.55 and 0.85 down
        // the face; the message prints the bounds on failure.
        assertTrue(bounds.toString(), bounds.width() > 0.4f && bounds.top > 0.55f && bounds.bottom < 0.85f);
    }
}
