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
     * Adds the mouth outline, scaled to a face of size pixels at (left, top), to path: four cubic
     * curves through the joints outerPoints[1], innerPoints[0], innerPoints[1], outerPoints[0].
     */
    public void addMouth(Path path, float size, float left, float top) {
        moveTo(path, outerPoints[1], size, left, top);
        cubicTo(path, basePoints[0], basePoints[1], innerPoints[0], size, left, top);
        cubicTo(path, anchor, innerPoints[2], innerPoints[1], size, left, top);
        cubicTo(path, middlePoints[0], middlePoints[1], outerPoints[0], size, left, top);
        cubicTo(path, middlePoints[2], outerPoints[2], outerPoints[1], size, left, top);
        path.close();
    }

    private static void moveTo(Path path, ChromaPoint p, float size, float left, float top) {
        path.moveTo(left + p.x * size, top + p.y * size);
    }

    private static void cubicTo(Path path, ChromaPoint a, ChromaPoint b, ChromaPoint c, float size, float left, float top) {
        path.cubicTo(left + a.x * size, top + a.y * size, left + b.x * size, top + b.y * size,
                left + c.x * size, top + c.y * size);
    }

    /** A wheel angle (degrees clockwise from twelve o'clock) as a screen angle (from three o'clock). */
    public static double toWheelAngle(float wheelDegrees) {
        return wheelDegrees - 90.0f;
    }

    /** The point length away from p in the direction of angle degrees. */
    public static ChromaPoint offset(ChromaPoint p, double degrees, float length) {
        double radians = Math.toRadians(degrees);
        return new ChromaPoint((float) (p.x + Math.cos(radians) * length), (float) (p.y + Math.sin(radians) * length));
    }

    public static ChromaPoint offset(ChromaPoint p, float degrees, float length) {
        return offset(p, (double) degrees, length);
    }

    public static void midpoint(ChromaPoint a, ChromaPoint b, ChromaPoint out) {
        out.x = (a.x + b.x) / 2f;
        out.y = (a.y + b.y) / 2f;
    }

    /** The mirror image of p around the vertical line x = center. */
    public static ChromaPoint scale(float center, ChromaPoint p) {
        return new ChromaPoint(2f * center - p.x, p.y);
    }

    /** Exchanges the x coordinates of a and b. */
    public static void swap(ChromaPoint a, ChromaPoint b) {
        float x = a.x;
        a.x = b.x;
        b.x = x;
    }

    /** Moves a and b toward (factor < 1) or away from their midpoint, keeping the midpoint. */
    public static void stretch(float factor, ChromaPoint a, ChromaPoint b) {
        float mx = (a.x + b.x) / 2f;
        float my = (a.y + b.y) / 2f;
        a.x = mx + (a.x - mx) * factor;
        a.y = my + (a.y - my) * factor;
        b.x = mx + (b.x - mx) * factor;
        b.y = my + (b.y - my) * factor;
    }
}
