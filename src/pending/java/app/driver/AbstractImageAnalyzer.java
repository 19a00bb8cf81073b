/*
 * Turns camera frames into rotated or converted copies and hands them to a registered analyzer on
 * its executor. Subclasses decide how frames are wrapped and consumed, and onImageAvailable
 * funnels each frame into them. analyzeAsync snapshots shared state under lock, rebuilds the
 * processor and buffers when the requested rotation changes, converts the frame through
 * ImageProcessingUtil, then completes a future once the analyzer has run. Setters may run on other
 * threads; the volatile fields and the lock keep each frame's view consistent.
 */
package app.driver;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageWriter;
import android.os.Build;

import androidx.camera.core.ImageProcessingUtil;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.OperationCanceledException;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

abstract class AbstractImageAnalyzer implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * Direct buffers for converted pixels, created lazily by allocateBuffers and reused for later
     * frames; analyzeAsync reads them under the lock.
     */
    ByteBuffer rgbBuffer;
    ByteBuffer yPlaneBuffer;
    ByteBuffer uPlaneBuffer;
    ByteBuffer vPlaneBuffer;
    /**
     * Rotation applied to the previous frame; when the next requested rotation differs, the
     * processor and target transform are rebuilt.
     */
    private volatile int lastRotation;
    private volatile boolean rotationEnabled;
    private volatile boolean mirrored;
    /**
     * 1 takes the YUV rotation path and 2 the RGB conversion path; any other value skips
     * conversion, so the input frame is passed on as is.
     */
    private volatile int outputFormat = 1;
    private volatile int targetRotation;
    /**
     * Caller-set crop; targetCropRect starts as a plain copy and is remapped by updateTransform
     * when the rotation changes, and frames carry the target.
     */
    private Rect sourceCropRect = new Rect();
    private Rect targetCropRect = new Rect();
    private Matrix sourceMatrix = new Matrix();
    private Matrix targetMatrix = new Matrix();
    private ImageReaderWrapper processor;
    private ImageWriter imageWriter;
    private Executor analyzerExecutor;
    private ImageAnalysisUseCase.ImageProxy analyzer;
    protected boolean attached = true;
    /**
     * Guards the processor, writer, buffers, crop and matrix pairs and the analyzer and executor,
     * which setters and analyzeAsync touch from different threads.
     */
    private final Object lock = new Object();

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        // An IllegalStateException while acquiring is logged and the frame dropped, so one failure
        // does not stop later frames.
        try {
            ImageFrame image = wrapImage(imageReader);
            if (image != null) {
                onAnalyzed(image);
            }
        } catch (IllegalStateException e) {
            AppLogger.error("ImageAnalysisAnalyzer", "Failed to acquire image.", e);
        }
    }

    abstract ImageFrame wrapImage(ImageReaderProxy imageReader);

    abstract void onAnalyzed(ImageFrame imageIssued);

    abstract void releaseResources();

    ListenableFuture<Void> analyzeAsync(ImageFrame image) {
        final boolean doRotation;
        int copy;
        // Volatile settings are read once so a concurrent setter cannot give one frame two
        // rotations; with rotation disabled the applied rotation is 0.
        final boolean rotate = rotationEnabled;
        final int rotation = targetRotation;
        if (rotate) {
            copy = rotation;
        } else {
            copy = 0;
        }
        Executor executor;
        final ImageAnalysisUseCase.ImageProxy imageProxy;
        ImageReaderWrapper imageReaderProxy;
        ImageWriter writer;
        ByteBuffer byteBuffer;
        ByteBuffer byteBuffer2;
        ByteBuffer byteBuffer3;
        ByteBuffer byteBuffer4;
        synchronized (lock) {
            executor = analyzerExecutor;
            imageProxy = analyzer;
            // Rebuilding happens only on a change, e.g. target 90 after a 0 frame; repeated 90
            // frames reuse the same processor.
            doRotation = rotate && copy != lastRotation;
            if (doRotation) {
                updateProcessor(image, copy);
            }
            if (rotate) {
                allocateBuffers(image);
            }
            imageReaderProxy = this.processor;
            writer = this.imageWriter;
            byteBuffer = this.rgbBuffer;
            byteBuffer2 = this.yPlaneBuffer;
            byteBuffer3 = this.uPlaneBuffer;
            byteBuffer4 = this.vPlaneBuffer;
        }
        // Checked after the lock is released; a missing analyzer or executor, or a detached state,
        // returns an already failed future without converting.
        if (imageProxy == null || executor == null || !this.attached) {
            return FutureUtils.failedFuture(new OperationCanceledException("No analyzer or executor currently set."));
        }
        ImageFrame outFrame = null;
        if (imageReaderProxy == null) {
            outFrame = null;
        } else if (this.outputFormat == 2) {
            outFrame = ImageProcessingUtil.convertYUVToRGB(image, imageReaderProxy, byteBuffer, copy, mirrored);
        } else if (this.outputFormat == 1) {
            if (this.mirrored) {
                ImageProcessingUtil.applyPixelShiftForYUV(image);
            }
            // The YUV path needs the writer and all three plane buffers; if any is null the frame
            // falls through to the unconverted fallback.
            if (writer != null && byteBuffer2 != null && byteBuffer3 != null && byteBuffer4 != null) {
                outFrame = ImageProcessingUtil.rotateYUV(image, imageReaderProxy, writer, byteBuffer2, byteBuffer3, byteBuffer4, copy);
            }
        }
        final boolean copyNrgba = outFrame == null;
        // image is needed here for case where outFrame is null, i.e. failure case
        if (copyNrgba) {
            outFrame = image;
        }
        final Rect copy2 = new Rect();
        final Matrix copy3 = new Matrix();
        synchronized (lock) {
            // Crop and matrix are remapped only when the rotation changed and a converted frame
            // was produced, using the input's and output's getHeight and getFormat values.
            if (doRotation && !copyNrgba) {
                updateTransform(image.getHeight(), image.getFormat(), outFrame.getHeight(), outFrame.getFormat());
            }
            // Recorded even when conversion fell back, so a following frame with the same rotation
            // is not treated as a change.
            lastRotation = copy;
            copy2.set(targetCropRect);
            copy3.set(targetMatrix);
        }
        final ImageFrame finalImage = outFrame;
        // The analyzer runs on its own executor; the future completes with null after analyze
        // returns, or fails if the analyzer was detached meanwhile.
        return CallbackToFutureAdapter.getFuture((completer) -> {
            executor.execute(() -> {
                if (attached) {
                    // Rotation metadata is 0 when pixels were already rotated; otherwise the
                    // target rotation is reported, e.g. rotation disabled with target 90 yields
                    // 90.
                    ImageMetadata cameraCaptureResult = ImageInfos.wrap(image.getMetadata().getImage(), image.getMetadata().getTimestamp(), (rotate && !copyNrgba) ? 0 : rotation, copy3);
                    ImageFrame copy2AndClose = new CroppedImage(finalImage, cameraCaptureResult);
                    if (!copy2.isEmpty()) {
                        copy2AndClose.setCropRect(copy2);
                    }
                    imageProxy.analyze(copy2AndClose);
                    completer.set(null);
                } else {
                    completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
                }
            });
            return "analyzeImage";
        });
    }

    /**
     * Traced: with 480 and 640 at rotation 0 the reader gets 480 then 640; at 90 it gets 640 then
     * 480. Format and image count pass through.
     */
    private static ImageReaderWrapper createProcessor(int height, int width, int rotation, int format, int maxImages) {
        // Quarter-turn rotations swap the output dimensions.
        boolean booleanValue = rotation == 90 || rotation == 270;
        int i = height;
        if (booleanValue) {
            i = width;
        }
        if (!booleanValue) {
            height = width;
        }
        return new ImageReaderWrapper(ImageReaderFactory.newImageReader(i, height, format, maxImages));
    }

    void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    void setOutputFormat(int outputFormat2) {
        outputFormat = outputFormat2;
    }

    void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Stores the crop and resets the target to a copy; the rotated mapping is recomputed only at
     * the next rotation change.
     */
    void setCropRect(Rect rect) {
        synchronized (lock) {
            sourceCropRect = rect;
            targetCropRect = new Rect(sourceCropRect);
        }
    }

    void setMatrix(Matrix matrix) {
        synchronized (lock) {
            sourceMatrix = matrix;
            targetMatrix = new Matrix(sourceMatrix);
        }
    }

    void setProcessor(ImageReaderWrapper imageReaderProxy) {
        synchronized (lock) {
            this.processor = imageReaderProxy;
        }
    }

    /**
     * Clearing the analyzer with null first releases subclass resources; the analyzer and executor
     * are then swapped together under the lock.
     */
    void setAnalyzer(Executor executor, ImageAnalysisUseCase.ImageProxy imageAnalysisAnalyzer) {
        if (imageAnalysisAnalyzer == null) {
            releaseResources();
        }
        synchronized (lock) {
            analyzer = imageAnalysisAnalyzer;
            analyzerExecutor = executor;
        }
    }

    void attach() {
        attached = true;
    }

    /**
     * Frames already queued on the executor see attached false and fail their future instead of
     * reaching the analyzer.
     */
    void detach() {
        attached = false;
        releaseResources();
    }

    /**
     * Sizes come from getHeight times getFormat: for 480 and 640, Y gets 307200 bytes, U and V
     * 76800 each, RGB 1228800. Existing buffers are kept, and only the YUV ones are rewound to
     * position 0.
     */
    private void allocateBuffers(ImageFrame processedFrame) {
        if (outputFormat == 1) {
            if (yPlaneBuffer == null) {
                yPlaneBuffer = ByteBuffer.allocateDirect(processedFrame.getHeight() * processedFrame.getFormat());
            }
            ((Buffer) yPlaneBuffer).position(0);
            if (uPlaneBuffer == null) {
                uPlaneBuffer = ByteBuffer.allocateDirect((processedFrame.getHeight() * processedFrame.getFormat()) / 4);
            }
            ((Buffer) uPlaneBuffer).position(0);
            if (vPlaneBuffer == null) {
                vPlaneBuffer = ByteBuffer.allocateDirect((processedFrame.getHeight() * processedFrame.getFormat()) / 4);
            }
            ((Buffer) vPlaneBuffer).position(0);
        } else if (outputFormat == 2 && rgbBuffer == null) {
            rgbBuffer = ByteBuffer.allocateDirect(processedFrame.getHeight() * processedFrame.getFormat() * 4);
        }
    }

    /**
     * Without a processor nothing is rebuilt. The old one closes once idle and a new one is sized
     * for the rotation, keeping its image format and max image count.
     */
    private void updateProcessor(ImageFrame image, int rotation) {
        if (processor == null) {
            return;
        }
        processor.closeWhenIdle();
        processor = createProcessor(image.getHeight(), image.getFormat(), rotation, processor.getImageFormat(), processor.getMaxImagesCount());
        // ImageWriter exists from API 23, and only the YUV path writes through it; the old writer
        // is closed before a new one is bound to the new processor's surface.
        if (Build.VERSION.SDK_INT < 23 || outputFormat != 1) {
            return;
        }
        ImageWriter writer = imageWriter;
        if (writer != null) {
            ImageWriterUtil.close(writer);
        }
        imageWriter = ImageWriterUtil.create(processor.getSurface(), processor.getMaxImagesCount());
    }

    private void updateTransform(int sourceHeight, int sourceFormat, int newProcessedHeight, int newProcessedFormat) {
        Matrix computeTransform = computeTransform(sourceHeight, sourceFormat, newProcessedHeight, newProcessedFormat, targetRotation);
        targetCropRect = transformRect(sourceCropRect, computeTransform);
        targetMatrix.setConcat(sourceMatrix, computeTransform);
    }

    /**
     * Maps through float coordinates, then rounds each edge to the nearest integer, e.g. 10.4
     * becomes 10 and 20.6 becomes 21.
     */
    static Rect transformRect(Rect rect, Matrix matrix) {
        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        Rect rect2 = new Rect();
        rectF.round(rect2);
        return rect2;
    }

    /**
     * Maps the source rectangle onto the unit rectangle, rotates around the origin, then applies
     * ImageCropUtil.normalizeMatrix of the output rectangle; a rotation of 0 or less yields the
     * identity.
     */
    static Matrix computeTransform(int sourceHeight, int sourceFormat, int newProcessedHeight, int newProcessedFormat, int targetRotation) {
        Matrix matrix = new Matrix();
        if (targetRotation > 0) {
            matrix.setRectToRect(new RectF(0.0f, 0.0f, sourceHeight, sourceFormat), ImageCropUtil.UNIT_RECT, Matrix.ScaleToFit.FILL);
            matrix.postRotate(targetRotation);
            matrix.postConcat(ImageCropUtil.normalizeMatrix(new RectF(0.0f, 0.0f, newProcessedHeight, newProcessedFormat)));
        }
        return matrix;
    }
}
