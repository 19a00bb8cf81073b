package app.driver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraInternal;

import java.util.Collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Chooses a camera by applying filters in insertion order. Each filter narrows the output of the
 * one before it.
 */
public final class CameraSelector {

    /**
     * Lens facing 1 is used for the back camera and 0 for the front camera.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA =
            new CameraSelector.Builder().requireLensFacing(1).build();

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector.Builder()
            .requireLensFacing(0).build();

    
    private LinkedHashSet<ItemFilter> cameraFilterSet;

    /**
     * Returns the first camera that survives filtering, in the caller's set order. It throws if
     * none survive, including when the input is empty.
     */
    public CameraInternal select(LinkedHashSet<CameraInternal> cameras) {
        LinkedHashSet<CameraInternal> filteredCameras = filterCameras(cameras);

        for (CameraInternal camera : filteredCameras) {
            return camera;
        }

        throw new IllegalArgumentException("No available camera can be found");
    }

    public List<RecordOrderSource> filter(List<RecordOrderSource> availableCamerasInfo) {
        List<RecordOrderSource> resultCamerasInfo = new ArrayList<>(availableCamerasInfo);

        // Each filter receives an unmodifiable view, so a filter must return a new list rather
        // than edit its input.
        for (ItemFilter itemFilter : this.cameraFilterSet) {
            resultCamerasInfo = itemFilter.filter(
                    Collections.unmodifiableList(resultCamerasInfo));
        }

        // Drop any entries the filters returned that were not in the input list.
        resultCamerasInfo.retainAll(availableCamerasInfo);

        return resultCamerasInfo;
    }

    /**
     * Matching works by comparing the info returned from OOO0 with the filtered list. Cameras
     * whose infos are equal are kept or dropped together.
     */
    public LinkedHashSet<CameraInternal> filterCameras(LinkedHashSet<CameraInternal> cameras) {
        List<RecordOrderSource> cameraInfos = new ArrayList<>();

        for (CameraInternal cameraInternal : cameras) {
            cameraInfos.add(cameraInternal.OOO0());
        }

        // Apply filters on the input cameras.
        List<RecordOrderSource> filteredCameraInfos = filter(cameraInfos);
        // Filter the input cameras by using the results from the filters. Maintains the iteration
        // order of the input cameras.
        LinkedHashSet<CameraInternal> filteredCameras = new LinkedHashSet<>();
        for (CameraInternal camera : cameras) {
            if (filteredCameraInfos.contains(camera.OOO0())) {
                filteredCameras.add(camera);
            }
        }

        return filteredCameras;
    }

    public LinkedHashSet<ItemFilter> getCameraFilterSet() {
        return this.cameraFilterSet;
    }

    /**
     * Returns null when no lens-facing filter exists. It throws when two lens-facing filters
     * disagree, such as 0 and 1.
     */
    @Nullable
    public Integer getLensFacing() {
        Integer currentLensFacing = null;

        for (ItemFilter cameraFilter : this.cameraFilterSet) {
            if (cameraFilter instanceof LensFacingCameraFilter) {
                Integer newLensFacing = ((LensFacingCameraFilter) cameraFilter).getLensFacing();

                if (currentLensFacing == null) {
                    currentLensFacing = newLensFacing;
                } else if (!currentLensFacing.equals(newLensFacing)) {
                    throw new IllegalStateException(
                            "Multiple conflicting lens facing requirements exist.");
                }
            }
        }

        return currentLensFacing;
    }

    /**
     * The set is stored without copying, so builder changes made after build would still be seen
     * by this selector.
     */
    CameraSelector(@NonNull LinkedHashSet<ItemFilter> cameraFilterSet) {
        this.cameraFilterSet = cameraFilterSet;
    }

    /**
     * Builder for generating a {@link CameraSelector}.
     */
    public static final class Builder {
        private final LinkedHashSet<ItemFilter> cameraFilters;

        /**
         * Creates a builder with no filters.
         */
        public Builder() {
            cameraFilters = new LinkedHashSet<>();
        }

        private Builder(@NonNull LinkedHashSet<ItemFilter> cameraFilters) {
            // Copies the set so edits through from() do not change the source selector.
            this.cameraFilters = new LinkedHashSet<>(cameraFilters);
        }

        /**
         * Adds a filter that only keeps the cameras with the given lens facing.
         *
         * @param lensFacing lens facing requirement
         */
        @NonNull
        public CameraSelector.Builder requireLensFacing(int lensFacing) {
            // Adding a second filter with a different facing makes getLensFacing throw later.
            cameraFilters.add(new LensFacingCameraFilter(lensFacing));
            return this;
        }

        /**
         * Adds an {@link ItemFilter}.
         */
        @NonNull
        public CameraSelector.Builder addCameraFilter(@NonNull ItemFilter cameraFilter) {
            cameraFilters.add(cameraFilter);
            return this;
        }

        /**
         * Creates a {@link CameraSelector.Builder} from a {@link CameraSelector}.
         *
         * @param cameraSelector the camera selector which is the source of the builder values
         * @return new builder pre-populated with the filters of this cameraSelector
         */
        @NonNull
        public static CameraSelector.Builder from(@NonNull CameraSelector cameraSelector) {
            return new CameraSelector.Builder(cameraSelector.getCameraFilterSet());
        }

        /**
         * Builds a {@link CameraSelector} from the current state.
         *
         * @return A {@link CameraSelector} configured as per the state of this builder.
         */
        @NonNull
        public CameraSelector build() {
            return new CameraSelector(cameraFilters);
        }
    }
}
