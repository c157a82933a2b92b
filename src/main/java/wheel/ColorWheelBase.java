/*
 * Holds one rating face's geometry as points in unit face space, plus its name and colours. A
 * subclass sets anchor, basePoints, and outerPoints[2], then calls fillPoints to derive the other
 * points. addMouth later scales them into a Path. The static helpers do the point arithmetic:
 * angle normalising, polar offset, reflection through a point, and mirroring across vertical or
 * horizontal lines.
 */
package wheel;

import android.graphics.Path;

import geometry.ChromaPoint;

/**
 * One smiley face of the rating widget, in face units (0..1): the eyes are arcs from startAngle
 * over sweepAngle; the mouth is a closed curve through twelve points. basePoints, anchor
 * (= basePoints[2]) and outerPoints[2] are the left half; fillPoints mirrors them into the right
 * half. faceColor fills the face, featureColor the eyes and mouth.
 */
public abstract class ColorWheelBase {
    public final float startAngle;
    public final float sweepAngle;
    /**
     * It is not final, so a subclass assigns it; fillPoints and addMouth both read it and fail
     * with a NullPointerException while it is unset.
     */
    public ChromaPoint anchor;
    public final ChromaPoint[] basePoints = new ChromaPoint[3];
    public final ChromaPoint[] outerPoints = new ChromaPoint[3];
    public final ChromaPoint[] innerPoints = new ChromaPoint[3];
    public final ChromaPoint[] middlePoints = new ChromaPoint[3];
    public Object layoutCallback;
    public String name;
    public int faceColor;
    public int featureColor;

    protected ColorWheelBase(float startAngle, float sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /** Fills the right half of the mouth by mirroring the left half around x = center. */
    protected void fillPoints(float center) {
        // Needs basePoints[0] and [1], anchor and outerPoints[2] already set. Order matters:
        // innerPoints[1] mirrors innerPoints[0], and outerPoints[0] mirrors outerPoints[1], so
        // each source is computed first. Example with center 0.5, basePoints[1] (0.3, 0.6) and
        // anchor (0.35, 0.7): innerPoints[0] = (0.4, 0.8), then innerPoints[1] = (0.6, 0.8).
        innerPoints[0] = new ChromaPoint();
        midpoint(basePoints[1], anchor, innerPoints[0]);
        innerPoints[1] = scale(center, innerPoints[0]);
        innerPoints[2] = scale(center, anchor);
        middlePoints[0] = scale(center, basePoints[1]);
        middlePoints[1] = scale(center, basePoints[0]);
        middlePoints[2] = scale(center, outerPoints[2]);
        outerPoints[1] = new ChromaPoint();
        midpoint(basePoints[0], outerPoints[2], outerPoints[1]);
        outerPoints[0] = scale(center, outerPoints[1]);
    }

    protected void applyColors(String name, int faceColor, int featureColor) {
        this.name = name;
        this.faceColor = faceColor;
        this.featureColor = featureColor;
    }

    /**
     * Adds the mouth outline, scaled to a face of size pixels at (left, top), to path: one closed
     * curve from the anchor, with one cubic through each ring in turn: innerPoints, middlePoints,
     * outerPoints, then basePoints, whose last point is the anchor again.
     */
    public void addMouth(Path path, float size, float left, float top) {
        // fillPoints must have run first, or the null ring entries throw. Points map to pixels as
        // left + x × size; x 0.5 at size 200 and left 10 gives 110.
        moveTo(path, anchor, size, left, top);
        for (ChromaPoint[] ring : new ChromaPoint[][]{innerPoints, middlePoints, outerPoints, basePoints}) {
            // Each cubic uses ring[0] and ring[1] as control points and ends at ring[2]. The curve
            // therefore passes through innerPoints[2], middlePoints[2] and outerPoints[2], then
            // basePoints[2] before close.
            cubicTo(path, ring[0], ring[1], ring[2], size, left, top);
        }
        path.close();
    }

    private static void moveTo(Path path, ChromaPoint p, float size, float left, float top) {
        path.moveTo(left + p.x * size, top + p.y * size);
    }

    private static void cubicTo(Path path, ChromaPoint a, ChromaPoint b, ChromaPoint c, float size, float left, float top) {
        path.cubicTo(left + a.x * size, top + a.y * size, left + b.x * size, top + b.y * size,
                left + c.x * size, top + c.y * size);
    }

    /** The angle in degrees, brought into 0..360. */
    public static double toWheelAngle(float wheelDegrees) {
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30; adding 360 gives 330, and
        // the second % turns 390 into 30.
        return ((wheelDegrees % 360.0f) + 360.0f) % 360.0f;
    }

    /** The point length away from p in the direction of angle degrees. */
    public static ChromaPoint offset(ChromaPoint p, double degrees, float length) {
        // With Android's downward y axis, 90 degrees points down the screen. Example: p (0, 0),
        // 90°, length 1 gives about (0, 1).
        double radians = Math.toRadians(degrees);
        return new ChromaPoint((float) (p.x + Math.cos(radians) * length), (float) (p.y + Math.sin(radians) * length));
    }

    public static ChromaPoint offset(ChromaPoint p, float degrees, float length) {
        return offset(p, (double) degrees, length);
    }

    /** The point as far past b as a is before it (b + (b - a)), so a curve runs on smoothly through b. */
    public static void midpoint(ChromaPoint a, ChromaPoint b, ChromaPoint out) {
        // Example: a (0.3, 0.6) and b (0.35, 0.7) give out (0.4, 0.8). out may be a or b itself
        // only if its x is not needed again after being written.
        out.x = 2f * b.x - a.x;
        out.y = 2f * b.y - a.y;
    }

    /** The mirror image of p around the vertical line x = center. */
    public static ChromaPoint scale(float center, ChromaPoint p) {
        // Example: center 0.5 and x 0.2 give x 0.8, with y unchanged; a new point is returned and
        // p is left alone.
        return new ChromaPoint(2f * center - p.x, p.y);
    }

    /** Exchanges the x coordinates of a and b. */
    public static void swap(ChromaPoint a, ChromaPoint b) {
        float x = a.x;
        a.x = b.x;
        b.x = x;
    }

    /**
     * Mirrors the y values of a and b about the line y = center and exchanges them: a.y becomes
     * center - (b.y - center) and b.y becomes center + (center - a.y); x stays.
     */
    public static void stretch(float center, ChromaPoint a, ChromaPoint b) {
        // a.y is saved first because it is overwritten before b.y is computed from it. Example:
        // center 0.5, a.y 0.2 and b.y 0.9 give a.y 0.1 and b.y 0.8.
        float ay = a.y;
        a.y = center - (b.y - center);
        b.y = center + (center - ay);
    }
}
