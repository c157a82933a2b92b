/*
 * Builds a colour wheel whose layout depends on an integer variant. The variant first picks the
 * start and sweep angles passed to ColorWheelBase; the constructor then places points in the
 * inherited anchor, base and outer slots and hands two parsed colours, with the class's simple
 * name, to applyColors. Variants 1, 2 and 4, and any other unlisted value, seed four points by
 * pulling fixed coordinates toward (0.5, 0.7) with a FloatEvaluator, then call fillPoints(0.5f).
 * Variant 3 instead derives every slot from offsets around a centre on the wheel and installs a
 * WheelLayoutCallback. Every branch ends after applyColors, so exactly one layout runs per
 * instance.
 */
package app.palette;

import android.animation.FloatEvaluator;
import android.graphics.Color;

import geometry.ChromaPoint;
import wheel.ColorWheelBase;

public final class PaletteWheel extends ColorWheelBase {
    /**
     * The angles come from static helpers because super(...) must be the first statement; variant
     * 4 passes start -35 and sweep 280, variant 2 passes -135 and 360, and variant 0 falls through
     * to -90 and 270.
     */
    public PaletteWheel(int variant) {
        super(startAngle(variant), sweepAngle(variant));
        FloatEvaluator floatEvaluator;
        if (variant == 1) {
            FloatEvaluator evaluator = new FloatEvaluator();
            // evaluate(f, a, b) returns a + f*(b - a), so each coordinate moves 20% toward (0.5,
            // 0.7); for the x of baseSecond, 0.207 + 0.2*(0.5 - 0.207) = 0.2656.
            ChromaPoint baseSecond = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.207d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.579999988079071d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint baseFirst = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.1775d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6854999880790711d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint anchorPoint = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.325d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6409999880790711d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint outerEnd = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.2955d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.758999988079071d), Float.valueOf(0.7f)).floatValue());
            // The anchor object is also stored as basePoints[2], so the two slots share one point.
            this.anchor = anchorPoint;
            this.outerPoints[2] = outerEnd;
            ChromaPoint[] basePoints = this.basePoints;
            basePoints[0] = baseFirst;
            basePoints[1] = baseSecond;
            basePoints[2] = anchorPoint;
            // The inner and middle slots and outerPoints[0..1] are not set in this branch;
            // fillPoints(0.5f) is called once the seed slots above hold their points.
            fillPoints(0.5f);
            applyColors(PaletteWheel.class.getSimpleName(), Color.parseColor("#f2dd68"), Color.parseColor("#353431"));
            return;
        }
        if (variant == 2) {
            floatEvaluator = new FloatEvaluator();
            // Same shape as variant 1 but with fraction 0.1, so points move only 10% toward (0.5,
            // 0.7); baseFirst and baseSecond share x = 0.1475 + 0.1*(0.5 - 0.1475) = 0.18275, and
            // the anchor's x is 0.31595.
            ChromaPoint baseSecond = new ChromaPoint(floatEvaluator.evaluate(0.1f, Double.valueOf(0.1475d), Float.valueOf(0.5f)).floatValue(), floatEvaluator.evaluate(0.1f, Double.valueOf(0.584999988079071d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint baseFirst = new ChromaPoint(floatEvaluator.evaluate(0.1f, Double.valueOf(0.1475d), Float.valueOf(0.5f)).floatValue(), floatEvaluator.evaluate(0.1f, Double.valueOf(0.655999988079071d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint anchorPoint = new ChromaPoint(floatEvaluator.evaluate(0.1f, Double.valueOf(0.2955d), Float.valueOf(0.5f)).floatValue(), floatEvaluator.evaluate(0.1f, Double.valueOf(0.584999988079071d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint outerEnd = new ChromaPoint(floatEvaluator.evaluate(0.1f, Double.valueOf(0.2955d), Float.valueOf(0.5f)).floatValue(), floatEvaluator.evaluate(0.1f, Double.valueOf(0.758999988079071d), Float.valueOf(0.7f)).floatValue());
            this.anchor = anchorPoint;
            this.outerPoints[2] = outerEnd;
            ChromaPoint[] basePoints = this.basePoints;
            basePoints[0] = baseFirst;
            basePoints[1] = baseSecond;
            basePoints[2] = anchorPoint;
            fillPoints(0.5f);
            applyColors(PaletteWheel.class.getSimpleName(), Color.parseColor("#f2dd68"), Color.parseColor("#353431"));
            return;
        }
        if (variant == 3) {
            // The centre lies 0.225 from (0.5, 0.7) in the direction given by toWheelAngle(170);
            // its cosine and sine are scaled by that radius and added to 0.5 and 0.7.
            double angle = ColorWheelBase.toWheelAngle(170.0f);
            double cos = Math.cos(Math.toRadians(angle));
            double radius = 0.225f;
            float sin = (float) (Math.sin(Math.toRadians(angle)) * radius + 0.7f);
            ChromaPoint center = new ChromaPoint((float) (cos * radius + 0.5f), sin);
            // basePoints[0] and basePoints[1] sit 0.05 from the centre, at wheel angles converted
            // from 80 and 260.
            ChromaPoint baseFirst = ColorWheelBase.offset(center, ColorWheelBase.toWheelAngle(80.0f), 0.05f);
            ChromaPoint[] basePoints = this.basePoints;
            basePoints[0] = baseFirst;
            basePoints[1] = ColorWheelBase.offset(center, ColorWheelBase.toWheelAngle(260.0f), 0.05f);
            // shifted moves the centre 0.075 with 350 passed as given; the anchor and
            // outerPoints[2] then sit 0.05 from it along the same converted 260 and 80 directions
            // as the base pair.
            ChromaPoint shifted = ColorWheelBase.offset(center, 350.0f, 0.074999996f);
            this.anchor = ColorWheelBase.offset(shifted, ColorWheelBase.toWheelAngle(260.0f), 0.05f);
            ChromaPoint outerEnd = ColorWheelBase.offset(shifted, ColorWheelBase.toWheelAngle(80.0f), 0.05f);
            ChromaPoint[] outerPoints = this.outerPoints;
            outerPoints[2] = outerEnd;
            basePoints[2] = this.anchor;
            // innerStart is created empty, passed to midpoint with basePoints[1] and the anchor,
            // and then stored as innerPoints[0].
            ChromaPoint innerStart = new ChromaPoint();
            ColorWheelBase.midpoint(basePoints[1], this.anchor, innerStart);
            ChromaPoint[] innerPoints = this.innerPoints;
            innerPoints[0] = innerStart;
            innerPoints[1] = ColorWheelBase.scale(0.5f, innerStart);
            innerPoints[2] = ColorWheelBase.scale(0.5f, this.anchor);
            // Each of these points is scaled from a point placed earlier, so the base points, the
            // anchor and outerPoints[2] must be set before this block, or scale would receive
            // empty slots.
            ChromaPoint[] middlePoints = this.middlePoints;
            middlePoints[0] = ColorWheelBase.scale(0.5f, basePoints[1]);
            middlePoints[1] = ColorWheelBase.scale(0.5f, basePoints[0]);
            middlePoints[2] = ColorWheelBase.scale(0.5f, outerPoints[2]);
            ChromaPoint outerMiddle = new ChromaPoint();
            ColorWheelBase.midpoint(basePoints[0], outerPoints[2], outerMiddle);
            outerPoints[1] = outerMiddle;
            outerPoints[0] = ColorWheelBase.scale(0.5f, outerMiddle);
            ColorWheelBase.swap(innerPoints[1], outerPoints[0]);
            ColorWheelBase.stretch(0.7f, innerPoints[1], outerPoints[0]);
            ColorWheelBase.swap(innerPoints[2], middlePoints[2]);
            ColorWheelBase.stretch(0.7f, innerPoints[2], middlePoints[2]);
            ColorWheelBase.swap(middlePoints[0], middlePoints[1]);
            ColorWheelBase.stretch(0.7f, middlePoints[0], middlePoints[1]);
            // Unlike the other branches, fillPoints is not called; every slot is set above, and a
            // WheelLayoutCallback built with this instance is installed.
            this.layoutCallback = new WheelLayoutCallback(this);
            applyColors(PaletteWheel.class.getSimpleName(), Color.parseColor("#f2dd68"), Color.parseColor("#353431"));
            return;
        }
        // Uses the same seed coordinates and fraction as variant 1, but the pairs are changed
        // before use, and the first colour passed to applyColors differs.
        if (variant == 4) {
            FloatEvaluator evaluator = new FloatEvaluator();
            ChromaPoint baseSecond = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.207d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.579999988079071d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint baseFirst = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.1775d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6854999880790711d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint anchorPoint = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.325d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6409999880790711d), Float.valueOf(0.7f)).floatValue());
            ChromaPoint outerEnd = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.2955d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.758999988079071d), Float.valueOf(0.7f)).floatValue());
            // Exchange the x coordinates of each pair before stretching them
            float baseX = baseSecond.x;
            baseSecond.x = baseFirst.x;
            baseFirst.x = baseX;
            float anchorX = anchorPoint.x;
            anchorPoint.x = outerEnd.x;
            outerEnd.x = anchorX;
            // stretch receives the pairs after the x exchange; anchorPoint, for example, enters
            // with outerEnd's x, 0.2955 + 0.2*(0.5 - 0.2955) = 0.3364, and its own y of 0.6528.
            ColorWheelBase.stretch(0.7f, anchorPoint, outerEnd);
            ColorWheelBase.stretch(0.7f, baseSecond, baseFirst);
            this.anchor = anchorPoint;
            this.outerPoints[2] = outerEnd;
            ChromaPoint[] basePoints = this.basePoints;
            basePoints[0] = baseFirst;
            basePoints[1] = baseSecond;
            basePoints[2] = anchorPoint;
            fillPoints(0.5f);
            applyColors(PaletteWheel.class.getSimpleName(), Color.parseColor("#f29a68"), Color.parseColor("#353431"));
            return;
        }
        // Any variant other than 1 to 4, including 0 and negatives, builds the variant 4 layout
        // but passes the same colours as variants 1 to 3.
        FloatEvaluator evaluator = new FloatEvaluator();
        ChromaPoint baseSecond = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.207d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.579999988079071d), Float.valueOf(0.7f)).floatValue());
        ChromaPoint baseFirst = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.1775d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6854999880790711d), Float.valueOf(0.7f)).floatValue());
        ChromaPoint anchorPoint = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.325d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.6409999880790711d), Float.valueOf(0.7f)).floatValue());
        ChromaPoint outerEnd = new ChromaPoint(evaluator.evaluate(0.2f, Double.valueOf(0.2955d), Float.valueOf(0.5f)).floatValue(), evaluator.evaluate(0.2f, Double.valueOf(0.758999988079071d), Float.valueOf(0.7f)).floatValue());
        // Exchange the x coordinates of each pair before stretching them
        float baseX = baseSecond.x;
        baseSecond.x = baseFirst.x;
        baseFirst.x = baseX;
        float anchorX = anchorPoint.x;
        anchorPoint.x = outerEnd.x;
        outerEnd.x = anchorX;
        ColorWheelBase.stretch(0.7f, anchorPoint, outerEnd);
        ColorWheelBase.stretch(0.7f, baseSecond, baseFirst);
        this.anchor = anchorPoint;
        this.outerPoints[2] = outerEnd;
        ChromaPoint[] basePoints = this.basePoints;
        basePoints[0] = baseFirst;
        basePoints[1] = baseSecond;
        basePoints[2] = anchorPoint;
        fillPoints(0.5f);
        applyColors(PaletteWheel.class.getSimpleName(), Color.parseColor("#f2dd68"), Color.parseColor("#353431"));
    }

    /**
     * Variant 4 is checked first; variants 1, 2 and 3 share -135, and every other value, such as 0
     * or 5, gets -90.
     */
    private static float startAngle(int variant) {
        if (variant == 4) {
            return -35.0f;
        }
        return (variant == 1 || variant == 2 || variant == 3) ? -135.0f : -90.0f;
    }

    /**
     * Matches the cases in startAngle: variant 4 sweeps 280, variants 1 to 3 a full 360, and any
     * other value 270.
     */
    private static float sweepAngle(int variant) {
        if (variant == 4) {
            return 280.0f;
        }
        return (variant == 1 || variant == 2 || variant == 3) ? 360.0f : 270.0f;
    }
}
