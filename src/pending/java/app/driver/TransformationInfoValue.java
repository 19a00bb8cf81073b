/*
 * An immutable value implementing CameraX's SurfaceRequest.TransformationInfo, holding a crop
 * rectangle, a rotation in degrees and a target rotation. The constructor rejects a null crop
 * rectangle, so the getters, equals and hashCode can dereference it without checks.
 */
package app.driver;

import android.graphics.Rect;

import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoValue extends SurfaceRequest.TransformationInfo {
    /**
     * Keeps the Rect reference exactly as passed, so later changes the caller makes to that Rect
     * show through the getter and alter equals and hashCode.
     */
    private final Rect cropRect;
    private final int rotationDegrees;
    private final int targetRotation;

    public TransformationInfoValue(Rect cropRect, int rotationDegrees, int targetRotation) {
        if (cropRect != null) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.targetRotation = targetRotation;
        } else {
            throw new NullPointerException("Null cropRect");
        }
    }

    @Override
    public Rect getCropRect() {
        return this.cropRect;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public int getTargetRotation() {
        return this.targetRotation;
    }

    @Override
    public String toString() {
        return "TransformationInfo{cropRect=" + this.cropRect + ", rotationDegrees=" + this.rotationDegrees + ", targetRotation=" + this.targetRotation + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SurfaceRequest.TransformationInfo)) {
            return false;
        } else {
            SurfaceRequest.TransformationInfo other = (SurfaceRequest.TransformationInfo) o;
            return this.cropRect.equals(other.getCropRect()) && this.rotationDegrees == other.getRotationDegrees() && this.targetRotation == other.getTargetRotation();
        }
    }

    @Override
    public int hashCode() {
        // Mixes the three fields in order using the constant 1000003, and int multiplication wraps
        // on overflow. Equal values give equal hashes because equals compares the same three
        // fields.
        return ((this.cropRect.hashCode() ^ 1000003) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.targetRotation;
    }
}
