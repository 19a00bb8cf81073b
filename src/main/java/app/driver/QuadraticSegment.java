/*
 * Holds two timed points as start and end, set together by a chaining setter.
 */
package app.driver;

public class QuadraticSegment {
    public TimedPoint end;
    public TimedPoint start;

    public QuadraticSegment setEndpoints(TimedPoint timedPoint, TimedPoint timedPoint2) {
        this.start = timedPoint;
        this.end = timedPoint2;
        return this;
    }
}
