/*
 * Holds a camera's zoom range, zoom step and aspect ratio. The package-private constructor sets
 * them once, and the accessors only read them.
 */
package app.driver;

import android.util.Rational;

public class CameraRange {
    private float maxZoomValue;
    private float minZoomValue;
    private Rational aspectRatioValue;
    private float zoomStepValue;

    /**
     * Arguments come in min, max, step order, which differs from the field order, so callers must
     * pass min before max.
     */
    CameraRange(float minZoom, float maxZoom, float zoomStep,
                Rational aspectRatio) {
        this.minZoomValue = minZoom;
        this.maxZoomValue = maxZoom;
        this.zoomStepValue = zoomStep;
        this.aspectRatioValue = aspectRatio;
    }

    public float minZoom() {
        return minZoomValue;
    }

    public float maxZoom() {
        return maxZoomValue;
    }

    public float zoomStep() {
        return zoomStepValue;
    }

    public Rational aspectRatio() {
        return aspectRatioValue;
    }
}
