/*
 * Builds one SVG path element from a start point and a run of cubic curves. addCurve stores each
 * curve's points relative to lastPoint, the previous curve's end, as relative 'c' data requires;
 * toString wraps a move to start plus the data in a path tag with the stroke width.
 */
package app.driver;

public class SvgPathBuilder {
    public static final Character CURVE_CMD = 'c';
    public static final Character MOVE_CMD = 'M';
    private final StringBuilder path;
    private IntPoint lastPoint;
    private final IntPoint start;
    private final Integer strokeWidth;

    public SvgPathBuilder(IntPoint intPoint, Integer num) {
        this.strokeWidth = num;
        this.start = intPoint;
        this.lastPoint = intPoint;
        this.path = new StringBuilder();
        // Path data starts with one 'c' command that every later curve shares.
        this.path.append(CURVE_CMD);
    }

    public final Integer getStrokeWidth() {
        return this.strokeWidth;
    }

    public final IntPoint getLastPoint() {
        return this.lastPoint;
    }

    public SvgPathBuilder addCurve(IntPoint intPoint, IntPoint intPoint2, IntPoint intPoint3) {
        this.path.append(formatCurve(intPoint, intPoint2, intPoint3));
        // formatCurve reads lastPoint, so it must run first; e.g. from (10,10), points (12,10),
        // (14,12), (16,16) append "2,0 4,2 6,6 " and the end becomes (16,16).
        this.lastPoint = intPoint3;
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<path stroke-width=\"");
        sb.append(this.strokeWidth);
        sb.append("\" d=\"");
        sb.append(MOVE_CMD);
        sb.append(this.start);
        sb.append(this.path);
        sb.append("\"/>");
        return sb.toString();
    }

    private String formatCurve(IntPoint intPoint, IntPoint intPoint2, IntPoint intPoint3) {
        StringBuilder sb = new StringBuilder();
        sb.append(intPoint.toRelativeString(this.lastPoint));
        sb.append(" ");
        sb.append(intPoint2.toRelativeString(this.lastPoint));
        sb.append(" ");
        sb.append(intPoint3.toRelativeString(this.lastPoint));
        sb.append(" ");
        String sb2 = sb.toString();
        if ("c0 0 0 0 0 0".equals(sb2)) {
            return "";
        }
        return sb2;
    }
}
