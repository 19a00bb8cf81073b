/*
 * ImageReaderImpl subclass that rewrites the metadata of acquired frames. Both acquire methods
 * route the superclass result through applyOverrides, which builds new metadata in which each
 * non-null override field replaces the original value, then wraps the frame in a CroppedImage. The
 * override fields are volatile, so a value set on one thread is seen by the thread that acquires
 * frames. Only overrideConfig has a setter here.
 */
package app.driver;

import android.graphics.Matrix;
import android.media.ImageReader;

class ImageFrameSource extends ImageReaderImpl {
    private volatile ImageInfo overrideConfig = null;
    private volatile Long timestampOverride = null;
    /**
     * When this is non-null, it replaces the frame's rotation in the rebuilt metadata.
     */
    private volatile Integer widthOverride = null;
    private volatile Matrix matrixOverride = null;

    ImageFrameSource(ImageReader imageReader) {
        super(imageReader);
    }

    void setOverrideConfig(ImageInfo imageInfo) {
        overrideConfig = imageInfo;
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return applyOverrides(super.acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return applyOverrides(super.acquireNextImage());
    }

    // Wraps the frame with metadata in which every set override replaces the original value.
    private ImageFrame applyOverrides(ImageFrame imageFrame) {
        // A null frame from the reader passes through as null, and no metadata is built.
        if (imageFrame == null) {
            return null;
        }
        ImageMetadata originalMetadata = imageFrame.getMetadata();

        ImageInfo info = overrideConfig != null
                ? overrideConfig
                : originalMetadata.getImage();

        ImageMetadata newMetadata = ImageInfos.create(info,
                timestampOverride != null
                        ? timestampOverride : originalMetadata.getTimestamp(),
                widthOverride != null
                        ? widthOverride : originalMetadata.getRotation(),
                matrixOverride != null
                        ? matrixOverride : originalMetadata.getSensorMatrix()
        );
        return new CroppedImage(imageFrame, newMetadata);
    }
}
