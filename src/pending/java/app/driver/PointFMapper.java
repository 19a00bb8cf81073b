/*
 * Converts a normalized point to a PointF. The x coordinate is mirrored when the lens mode is 1
 * and the annotation host contains the quirk.
 */
package app.driver;

import android.graphics.PointF;

public class PointFMapper {

	private final AnnotationHost annotationHost;

	public PointFMapper(AnnotationHost annotationHost) {
		this.annotationHost = annotationHost;
	}

	public PointF mapPoint(
			NormalizedPoint point,
			int lensModeValue) {
		boolean isFrontLens = lensModeValue == 1;

		boolean shouldMirror = isFrontLens && annotationHost.contains(SamsungFrontFacingQuirk.class);

		// Mirroring maps x to 1 - x, so 0.25 becomes 0.75; y is never changed.
		return shouldMirror
				? new PointF(1f - point.getX(), point.getY())
				: new PointF(point.getX(), point.getY());
	}
}
