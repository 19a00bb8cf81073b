/*
 * Holds the four timed points of a cubic curve and measures its length by sampling. evaluateCurve
 * weights its first point argument by (1-t)^3 and its last by t^3, so with the argument order used
 * here the curve runs from control1 at t=0 to startPoint at t=1.
 */
package app.driver;

public class CubicBezier {
    public TimedPoint endPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint startPoint;

    /**
     * Arguments are stored as control1, control2, endPoint, startPoint, which is the order
     * measureLength passes them to evaluateCurve.
     */
    public CubicBezier setControlPoints(TimedPoint timedPoint, TimedPoint timedPoint2, TimedPoint timedPoint3, TimedPoint timedPoint4) {
        this.control1 = timedPoint;
        this.control2 = timedPoint2;
        this.endPoint = timedPoint3;
        this.startPoint = timedPoint4;
        return this;
    }

    // Approximates the curve length by summing 10 straight segments.
    public float measureLength() {
        double d;
        double d2;
        double d3;
        double d4;
        float f = 0.0f;
        int i2 = 0;
        double d6 = 0.0d;
        double d7 = 0.0d;
        while (true) {
            // Eleven samples at t = 0, 0.1, ..., 1; the first only seeds the previous point, so
            // ten chords are summed. Example: x values 0, 10, 20, 30 on one line give x = 30t and
            // a length of 30.
            if (i2 <= 10) {
                d = d6;
                d2 = d7;
                d3 = evaluateCurve(((float) i2) / 10, this.control1.x, this.control2.x, this.endPoint.x, this.startPoint.x);
                d4 = evaluateCurve(((float) i2) / 10, this.control1.y, this.control2.y, this.endPoint.y, this.startPoint.y);
                if (i2 > 0) {
                    f = (float) (((double) f) + Math.sqrt(((d3 - d) * (d3 - d)) + ((d4 - d2) * (d4 - d2))));
                }
                i2++;
                d6 = d3;
                d7 = d4;
            } else {
                return f;
            }
        }
    }

    // Cubic Bezier polynomial for one coordinate at parameter f.
    public double evaluateCurve(float f, float f2, float f3, float f4, float f5) {
        double d = f;
        double d2 = 1.0d - d;
        return f2 * d2 * d2 * d2 + f3 * 3.0d * d2 * d2 * d + f4 * 3.0d * d2 * d * d + f5 * f * f * f;
    }
}
