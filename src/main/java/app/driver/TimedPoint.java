/*
 * Holds a point with the wall-clock millisecond it was set, and measures distance and speed
 * against another point.
 */
package app.driver;

public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    public TimedPoint setPoint(float f, float f2) {
        this.x = f;
        this.y = f2;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    public float velocityFrom(TimedPoint timedPoint) {
        long j = this.timestamp - timedPoint.timestamp;
        // Zero or negative elapsed time counts as 1 ms, avoiding division by zero; e.g. 30 px
        // apart over 15 ms gives 2.0 per ms.
        if (j <= 0) {
            j = 1;
        }
        float distanceTo = distanceTo(timedPoint) / ((float) j);
        if (Float.isInfinite(distanceTo) || Float.isNaN(distanceTo)) {
            return 0.0f;
        }
        return distanceTo;
    }

    public float distanceTo(TimedPoint timedPoint) {
        return (float) Math.sqrt(Math.pow((double) (timedPoint.x - this.x), 2.0d) + Math.pow((double) (timedPoint.y - this.y), 2.0d));
    }
}
