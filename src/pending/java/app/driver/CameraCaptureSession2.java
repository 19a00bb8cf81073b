/*
 * Sets up a still-capture pipeline on the main thread and turns picture requests into camera
 * capture settings plus a processing job. The constructor derives base capture settings from the
 * options and wires the input node, image converter and output processor into one chain.
 * createCaptureRequest builds one CaptureSettings per capture step, all targeting the input node's
 * surface, and pairs them with a ProcessingJob. dispatchResult later feeds that job to the input's
 * request consumer. Most public entry points check for the main thread, and release tears down the
 * three stages.
 */
package app.driver;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class CameraCaptureSession2 {

    private final ImageCaptureOptions cameraInfo;
    private final CaptureSettings captureConfig;
    private final CaptureInputNode pipelineBuilder;
    private final ImageConverter imageConverter;
    private final CaptureInputNode.Input sessionSettings;
    private final OutputProcessor surfaceProcessor;

    public CameraCaptureSession2(ImageCaptureOptions cameraInfo, Size size) {
        // Construction must happen on the main thread; the check fails otherwise.
        ThreadChecks.ensureMainThread();
        this.cameraInfo = cameraInfo;
        captureConfig = CaptureSettings.Builder.from(cameraInfo).build();
        pipelineBuilder = new CaptureInputNode();
        imageConverter = new ImageConverter();
        // The executor comes from the options, falling back to the default executor. A null result
        // fails here rather than later in processing.
        surfaceProcessor = new OutputProcessor(Objects.requireNonNull(cameraInfo.getExecutor(ExecutorHelper.defaultExecutor())));
        sessionSettings = CaptureInputNode.Input.create(size, cameraInfo.getInputFormat());
        // The output of each stage feeds the next: input node, then converter, then output
        // processor. This links the stages before any request arrives.
        surfaceProcessor.transform(imageConverter.transform(pipelineBuilder.transform(sessionSettings)));
    }

    /**
     * Gets a session-config builder from the options and passes it the input node's surface, so
     * the session writes into the same surface the capture settings target.
     */
    public SessionConfig.OOO0 buildSessionConfig() {
        SessionConfig.OOO0 builder = SessionConfig.OOO0.OOoo(cameraInfo);
        builder.OOoO(sessionSettings.getSurface());
        return builder;
    }

    public void release() {
        ThreadChecks.ensureMainThread();
        pipelineBuilder.release();
        imageConverter.release();
        surfaceProcessor.release();
    }

    public int getMaxImages() {
        ThreadChecks.ensureMainThread();
        return pipelineBuilder.getCapacity();
    }

    public void setCallback(ImageWrapper.CloseListener closeListener) {
        ThreadChecks.ensureMainThread();
        pipelineBuilder.setCloseListener(closeListener);
    }

    /**
     * Both halves use the same step bundle. The settings carry the bundle's tag for each step,
     * while the job carries the crop, rotation, quality and transform used later.
     */
    Pair2<CaptureCallbackHolder, ProcessingJob> createCaptureRequest(
            PictureRequest request, PictureCallback callback) {
        ThreadChecks.ensureMainThread();
        CaptureStepBundle stage = getCurrentStage();
        CaptureCallbackHolder holder = buildCaptureBundle(stage, request, callback);
        ProcessingJob output = buildOutput(stage, request, callback);
        return new Pair2<>(holder, output);
    }

    /**
     * Hands a prepared job to the pipeline input. Call this on the main thread.
     */
    void dispatchResult(ProcessingJob output) {
        ThreadChecks.ensureMainThread();
        sessionSettings.getRequestConsumer().accept(output);
    }

    private CaptureStepBundle getCurrentStage() {
        // If the options give no step bundle, a default one from CaptureStageList.create() is
        // used. A null result throws.
        return Objects.requireNonNull(cameraInfo.getStepBundle(CaptureStageList.create()));
    }

    /**
     * The step bundle parameter is named request and the picture request is named stageOutput; the
     * job copies the picture request's output options, crop, rotation, JPEG quality and transform.
     */
    private ProcessingJob buildOutput(
            CaptureStepBundle request, PictureRequest stageOutput,
            PictureCallback callback) {
        PhotoCapture.OutputOptions cameraEffect = stageOutput.getOutputOptions();
        Rect sourceCropRect = stageOutput.getCropRect();
        int rotationDegrees = stageOutput.getRotationDegrees();
        int jpegQuality = stageOutput.getJpegQuality();
        return new ProcessingJob(
                request,
                cameraEffect,
                sourceCropRect,
                rotationDegrees,
                jpegQuality,
                stageOutput.getTransform(),
                callback);
    }

    private CaptureCallbackHolder buildCaptureBundle(CaptureStepBundle request, PictureRequest stageOutput,
                                                     PictureCallback callback) {
        List<CaptureSettings> captureConfigs = new ArrayList<>();
        // Tag each request with the bundle's hash and the step id.
        int captureStage = request.hashCode();
        // Makes one CaptureSettings per step. A null step list throws, and an empty list yields an
        // empty settings list.
        for (CaptureStep stage : Objects.requireNonNull(request.getSteps())) {
            CaptureSettings.Builder builder = new CaptureSettings.Builder();
            builder.setTemplate(captureConfig.getTemplate());
            builder.addOptions(captureConfig.getOptions());
            builder.addCallbacks(stageOutput.getCallbacks());
            builder.addSurface(sessionSettings.getSurface());
            // Rotation and quality options are set only when the input format is JPEG. Rotation is
            // added only when RotationSupport reports support.
            if (sessionSettings.getFormat() == ImageFormat.JPEG) {
                if (DEFAULT_OPTIONS.isRotationSupported()) {
                    builder.setOption(CaptureSettings.ROTATION_OPTION,
                            stageOutput.getRotationDegrees());
                }
                builder.setOption(CaptureSettings.JPEG_QUALITY_OPTION,
                        computeJpegQuality(stageOutput));
            }
            // Step-specific options are added after the shared base options and the JPEG options.
            builder.addOptions(stage.getSettings().getOptions());
            builder.addTag(String.valueOf(captureStage), stage.getId());
            builder.addCaptureCallback(sessionSettings.getCaptureCallback());
            captureConfigs.add(builder.build());
        }
        return new CaptureCallbackHolder(captureConfigs, callback);
    }

    int computeJpegQuality(PictureRequest request) {
        boolean hasJpegCallback = request.getSaveCallback() != null;
        // This flag is true when the crop rectangle cuts into the input size.
        boolean hasJpegOutputFormat = TransformHelper.isCropped(request.getCropRect(),
                sessionSettings.getSize());
        // Saved, cropped captures get a fixed quality that depends on the capture mode.
        if (hasJpegCallback && hasJpegOutputFormat) {
            // Example: a save callback is set, the crop is smaller than the input, and capture
            // mode is 1, so the result is 95. With mode 0 the result is 100.
            if (request.getCaptureMode() == 0) {
                return 100;
            } else {
                return 95;
            }
        }
        // Without a save callback, or without cropping, the request's own quality is used
        // unchanged.
        return request.getJpegQuality();
    }

    static final RotationSupport DEFAULT_OPTIONS =
            new RotationSupport();
}
