/*
 * Picks a camera auto-exposure frame-rate range once, at construction, from the ranges the camera
 * reports, and exposes it through getFpsRange. Each reported range is normalized to frames per
 * second and only ranges whose upper bound is exactly 30 are kept. Among those, the one with the
 * lowest lower bound wins; the result is null when no range qualifies. isLegacy separately reports
 * whether the camera's hardware level is LEGACY.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class CameraFpsRangeSelector implements Quirk {
    /**
     * Null when the camera reports no ranges, or none that end at 30.
     */
    private final Range<Integer> fpsRange;

    public CameraFpsRangeSelector(CameraCharacteristicsCompat cameraInfo) {
        Range<Integer>[] allFpsRanges = cameraInfo.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        this.fpsRange = selectBestFpsRange(allFpsRanges);
    }

    static boolean isLegacy(CameraCharacteristicsCompat cameraInfo) {
        Integer level = cameraInfo.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A null level counts as not legacy; checking for null first avoids unboxing a missing
        // value.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    public Range<Integer> getFpsRange() {
        return fpsRange;
    }

    private Range<Integer> selectBestFpsRange(Range<Integer>[] allFpsRanges) {
        Range<Integer> bestFpsRange = null;

        if (allFpsRanges != null && allFpsRanges.length != 0) {
            for (Range<Integer> currentRange : allFpsRanges) {
                Range<Integer> updateCurrentRange = normalizeFpsRange(currentRange);

                if (updateCurrentRange.getUpper() != 30) {
                    continue;
                }

                // For example, [15,30], [30,30] and [7,30] yield [7,30]. When two lower bounds are
                // equal, the first range seen is kept.
                if (bestFpsRange == null || updateCurrentRange.getLower() < bestFpsRange.getLower()) {
                    bestFpsRange = updateCurrentRange;
                }
            }
        }

        return bestFpsRange;
    }

    private Range<Integer> normalizeFpsRange(Range<Integer> currentRange) {
        int upper = currentRange.getUpper();
        int lower = currentRange.getLower();

        // Values of 1000 or more are treated as scaled by 1000 and divided, so [15000,30000]
        // becomes [15,30]; integer division drops any remainder.
        int normalizedUpper = currentRange.getUpper() >= 1000 ? currentRange.getUpper() / 1000 : upper;
        int normalizedLower = currentRange.getLower() >= 1000 ? currentRange.getLower() / 1000 : lower;

        return new Range<>(normalizedLower, normalizedUpper);
    }
}
