/*
 * Abstract base that maps a raw x, y through the subclass's convertPoint, then wraps the mapped
 * point, the size and the aspect ratio fixed at construction (null by default) into a CameraRange.
 */
package app.driver;

import android.graphics.PointF;
import android.util.Rational;

public abstract class MeteringPointFactory {
    private Rational aspectRatio;

    protected abstract PointF convertPoint(float x, float y);

    public MeteringPointFactory() {
        this(null);
    }

    public MeteringPointFactory(Rational aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final CameraRange createPoint(float x, float y, float size) {
        PointF pointF = convertPoint(x, y);
        return new CameraRange(pointF.x, pointF.y, size, this.aspectRatio);
    }
}
