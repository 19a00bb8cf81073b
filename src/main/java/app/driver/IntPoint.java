/*
 * Holds a whole-number point and prints it, absolutely or relative to another point, as "x,y"
 * text; equality and hashing use both coordinates by value.
 */
package app.driver;

class IntPoint {
    final Integer x;
    final Integer y;

    public IntPoint(TimedPoint timedPoint) {
        // Math.round rounds halves up, e.g. 2.5 to 3 and -2.5 to -2.
        this.x = Integer.valueOf(Math.round(timedPoint.x));
        this.y = Integer.valueOf(Math.round(timedPoint.y));
    }

    public IntPoint(int i, int i2) {
        this.x = Integer.valueOf(i);
        this.y = Integer.valueOf(i2);
    }

    public String coordinateString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.x);
        sb.append(",");
        sb.append(this.y);
        return sb.toString();
    }

    public String toRelativeString(IntPoint intPoint) {
        // This minus the other point, e.g. (5,7) against (2,10) gives "3,-3".
        return new IntPoint(this.x - intPoint.x, this.y - intPoint.y).toString();
    }

    public String toString() {
        return coordinateString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntPoint intPoint = (IntPoint) obj;
        if (!this.x.equals(intPoint.x)) {
            return false;
        }
        return this.y.equals(intPoint.y);
    }

    public int hashCode() {
        return (this.x.hashCode() * 31) + this.y.hashCode();
    }
}
