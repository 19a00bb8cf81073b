/*
 * Preview use case that turns the camera stream into a SurfaceRequest for a client
 * SurfaceProvider. Options collected in Builder become a CameraConfig. When a resolution is
 * suggested, buildSessionConfig creates the session and its surface: it uses a GL pipeline when a
 * SurfaceProcessor is set, and otherwise an ImageProcessor-backed surface or the request's own
 * surface. The surface, glPipeline and surfaceRequest fields are shared state that
 * releaseResources tears down before every rebuild and on detach. A provider set through
 * setSurfaceProvider receives each new request on its executor, and updateTransform pushes crop
 * and rotation changes to the current request.
 */
package app.driver;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.Objects;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends UseCase {
    /**
     * Holds the default options (output format 2, target aspect ratio 0), which getDefaultConfig
     * merges in when asked to apply defaults.
     */
    public static final Defaults DEFAULT_CONFIG;
    /**
     * Runs the provider callback until setSurfaceProvider supplies another executor;
     * setDefaultSurfaceProvider always uses it.
     */
    private static final Executor DEFAULT_EXECUTOR;
    private Executor callbackExecutor;
    /**
     * Client that receives each SurfaceRequest. While it is null, notifySurfaceRequested is
     * skipped and attachConfigListener adds no surface to the session.
     */
    private SurfaceProvider callback;
    private GlPipeline glPipeline;
    /**
     * When this is non-null, buildSessionConfig takes the GL processing path instead of the
     * ImageProcessor or direct path.
     */
    private SurfaceProcessor surfaceProvider;
    /**
     * Latest request. It is replaced on each rebuild and set to null by releaseResources, and
     * updateTransform does nothing while it is null.
     */
    SurfaceRequest surfaceRequest;
    /**
     * Surface that goes into the session. releaseResources closes and clears it before any new one
     * is made.
     */
    private DeferrableSurface surface;
    /**
     * Last suggested resolution; updateTransform uses it to size the crop rect when no viewport
     * crop is set.
     */
    private Size resolution;

    public static final class Builder implements OptionSource.Builder<PreviewUseCase, CameraConfig, Builder>, ImageOutputConfig.Builder {
        private final OptionsFactory mutableConfig;

        @Override
        public MutableOptions getMutableConfig() {
            return mutableConfig;
        }

        public Builder() {
            this(OptionsFactory.create());
        }

        /**
         * Rejects a store whose target class is some other class, then stamps PreviewUseCase as
         * the target, which also assigns a default name if none is present.
         */
        private Builder(OptionsFactory optionsFactory) {
            this.mutableConfig = optionsFactory;
            Class cls = optionsFactory.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, null);
            if (cls != null && !cls.equals(PreviewUseCase.class)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            }
            setTargetClass(PreviewUseCase.class);
        }

        /**
         * getUseCaseConfigBuilder uses this to reopen an existing config for editing.
         */
        static Builder fromConfig(Config config) {
            return new Builder(OptionsFactory.from(config));
        }

        @Override
        public CameraConfig getUseCaseConfig() {
            return new CameraConfig(OptionsConfig.create(this.mutableConfig));
        }

        /**
         * Fails when an aspect ratio and a resolution are both present; otherwise it snapshots the
         * current options into a new use case.
         */
        public PreviewUseCase build() {
            if (getMutableConfig().retrieveOption(CameraConfig.TARGET_ASPECT_RATIO, null) != null && getMutableConfig().retrieveOption(CameraConfig.TARGET_RESOLUTION, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            return new PreviewUseCase(getUseCaseConfig());
        }

        public Builder setTargetClass(Class<PreviewUseCase> cls) {
            getMutableConfig().insertOption(CameraConfig.TARGET_CLASS, cls);
            // The generated name is the canonical class name plus a random UUID, so each unnamed
            // builder gets a distinct name. An explicit setTargetName called earlier is kept, and
            // one called later overwrites this name.
            if (getMutableConfig().retrieveOption(CameraConfig.TARGET_NAME, null) == null) {
                setTargetName(cls.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return this;
        }

        public Builder setTargetName(String name) {
            getMutableConfig().insertOption(CameraConfig.TARGET_NAME, name);
            return this;
        }

        @Override
        public Builder setTargetRotation(int rotation) {
            getMutableConfig().insertOption(CameraConfig.TARGET_ROTATION, Integer.valueOf(rotation));
            getMutableConfig().insertOption(ImageOutputConfig.TARGET_ROTATION, Integer.valueOf(rotation));
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            getMutableConfig().insertOption(CameraConfig.TARGET_ASPECT_RATIO, Integer.valueOf(aspectRatio));
            return this;
        }

        @Override
        public Builder setTargetResolution(Size size) {
            getMutableConfig().insertOption(ImageOutputConfig.TARGET_RESOLUTION, size);
            return this;
        }

        public Builder setOutputFormat(int format) {
            getMutableConfig().insertOption(CameraConfig.OUTPUT_FORMAT, Integer.valueOf(format));
            return this;
        }
    }

    public static final class Defaults {
        private static final CameraConfig DEFAULT_CONFIG;

        static {
            // Runs once at class initialisation, so getConfig returns the same config instance
            // every time.
            Builder builder = new Builder();
            builder.setOutputFormat(2);
            builder.setTargetAspectRatio(0);
            DEFAULT_CONFIG = builder.getUseCaseConfig();
        }

        public CameraConfig getConfig() {
            return DEFAULT_CONFIG;
        }
    }

    public interface SurfaceProvider {
        void provideSurface(SurfaceRequest surfaceRequest);
    }

    static {
        DEFAULT_CONFIG = new Defaults();
        DEFAULT_EXECUTOR = CameraExecutors.ioExecutor();
    }

    /**
     * Starts with the shared default executor; callback stays null until setSurfaceProvider sets
     * it.
     */
    PreviewUseCase(CameraConfig cameraConfig) {
        super(cameraConfig);
        this.callbackExecutor = DEFAULT_EXECUTOR;
    }

    /**
     * Rebuilds the session for one camera and size. Order matters here: old resources are released
     * before the new request is made, and the client is notified only after surfaceRequest is
     * assigned, because notifySurfaceRequested reads that field and throws if it is null.
     */
    SessionConfig.Builder buildSessionConfig(String cameraId, CameraConfig cameraConfig, Size size) {
        if (this.surfaceProvider != null) {
            return buildProcessingConfig(cameraId, cameraConfig, size);
        }
        CameraThreads.checkMainThread();
        SessionConfig.Builder sessionBuilder = SessionConfig.Builder.createFrom(cameraConfig);
        ImageProcessor imageProcessor = cameraConfig.getImageProcessor(null);
        // Closes the previous surface and pipeline so that a rebuild does not leave them open.
        releaseResources();
        SurfaceRequest request = new SurfaceRequest(size, getCamera(), cameraConfig.isRgbaEnabled(false));
        this.surfaceRequest = request;
        // With no provider, the request waits; setSurfaceProvider later rebuilds the session so
        // that the provider gets a new request.
        if (this.callback != null) {
            notifySurfaceRequested();
        }
        // With an ImageProcessor, the camera renders into a ProcessingSurface that runs on its own
        // handler thread and feeds the request's surface. That thread quits safely, letting queued
        // messages finish, once the surface terminates.
        if (imageProcessor != null) {
            Item.Builder builder = new Item.Builder();
            HandlerThread handlerThread = new HandlerThread("CameraX-preview_processing");
            handlerThread.start();
            // The builder's hash code, as a string, names the ProcessingSurface and serves as the
            // session tag key whose value is the builder's id.
            String num = Integer.toString(builder.hashCode());
            ProcessingSurface processingSurface = new ProcessingSurface(size.getWidth(), size.getHeight(), cameraConfig.getInputFormat(), new Handler(handlerThread.getLooper()), builder, imageProcessor, request.getDeferrableSurface(), num);
            sessionBuilder.addCameraCaptureCallback(processingSurface.getCameraCaptureCallback());
            processingSurface.getTerminationFuture().addListener(handlerThread::quitSafely, CameraExecutors.directExecutor());
            this.surface = processingSurface;
            sessionBuilder.addTag(num, Integer.valueOf(builder.getId()));
        } else {
            // With only a CaptureProcessor, each completed capture is processed, and the use case
            // is marked updated when process returns true. The session then uses the request's
            // surface directly.
            CaptureProcessor captureProcessor = cameraConfig.getCaptureProcessor((CaptureProcessor) null);
            if (captureProcessor != null) {
                sessionBuilder.addCameraCaptureCallback(new CaptureCallback2() {
                    @Override
                    public void onCaptureCompleted(SessionConfig2 sessionConfig2) {
                        super.onCaptureCompleted(sessionConfig2);
                        if (captureProcessor.process(new CaptureResultImageInfo(sessionConfig2))) {
                            PreviewUseCase.this.notifyUpdated();
                        }
                    }
                });
            }
            this.surface = request.getDeferrableSurface();
        }
        attachConfigListener(sessionBuilder, cameraId, cameraConfig, size);
        return sessionBuilder;
    }

    /**
     * GL path: one output, with the given size, format 34 (the same value onMergeConfig uses when
     * there is no processor), an identity matrix and the resolved crop, is passed through the
     * pipeline. The pipeline's first output creates the client's request, and the original output
     * becomes the session surface.
     */
    private SessionConfig.Builder buildProcessingConfig(String cameraId, CameraConfig cameraConfig, Size size) {
        CameraThreads.checkMainThread();
        CameraCompat.requireNonNull(this.surfaceProvider);
        CameraInternal camera = getCamera();
        CameraCompat.requireNonNull(camera);
        releaseResources();
        this.glPipeline = new GlPipeline(camera, SurfaceOutput.GlTransformOptions.USE_SURFACE_TEXTURE_TRANSFORM, this.surfaceProvider);
        Matrix matrix = new Matrix();
        // Fails fast when there is neither a viewport crop nor a size to build a full-frame crop
        // from.
        Rect cropRect = Objects.requireNonNull(resolveCropRect(size));
        SurfaceOutputImpl surfaceOutputImpl = new SurfaceOutputImpl(1, size, 34, matrix, true, cropRect, getRelativeRotation(camera), false);
        SurfaceOutputGroup group = SurfaceOutputGroup.of(Collections.singletonList(surfaceOutputImpl));
        // The input group holds exactly one output, and only the first output of the processed
        // group is used.
        SurfaceOutputImpl output = (SurfaceOutputImpl) this.glPipeline.process(group).getOutputs().get(0);
        this.surface = surfaceOutputImpl;
        this.surfaceRequest = output.createSurfaceRequest(camera);
        if (this.callback != null) {
            notifySurfaceRequested();
        }
        SessionConfig.Builder sessionBuilder = SessionConfig.Builder.createFrom(cameraConfig);
        attachConfigListener(sessionBuilder, cameraId, cameraConfig, size);
        return sessionBuilder;
    }

    /**
     * Takes effect at the next session rebuild; the current session is not touched.
     */
    public void setSurfaceProcessor(SurfaceProcessor surfaceProcessor) {
        this.surfaceProvider = surfaceProcessor;
    }

    /**
     * Sets each resource to null after releasing it, so a repeated call skips it. surfaceRequest
     * is only cleared here, not closed.
     */
    private void releaseResources() {
        DeferrableSurface deferrableSurface = this.surface;
        if (deferrableSurface != null) {
            deferrableSurface.close();
            this.surface = null;
        }
        GlPipeline glPipeline = this.glPipeline;
        if (glPipeline != null) {
            glPipeline.release();
            this.glPipeline = null;
        }
        this.surfaceRequest = null;
    }

    /**
     * The surface is added only when a provider exists, so a session built with no consumer has no
     * preview output.
     */
    private void attachConfigListener(SessionConfig.Builder sessionBuilder, final String cameraId, final CameraConfig cameraConfig, final Size size) {
        if (this.callback != null) {
            sessionBuilder.addSurface(this.surface);
        }
        // Rebuild the session when it fails while this camera is still attached.
        sessionBuilder.addErrorListener((sessionConfig, error) -> {
            // The rebuild reuses the captured id, config and size, and notifyReset follows so that
            // the new session replaces the failed one.
            if (isCurrentCamera(cameraId)) {
                updateSessionConfig(buildSessionConfig(cameraId, cameraConfig, size).build());
                notifyReset();
            }
        });
    }

    /**
     * Returns without doing anything until the camera, provider, crop rect and request all exist.
     * For example, before any resolution is suggested, resolution is null, so with no viewport
     * crop the crop rect is null and nothing is sent.
     */
    private void updateTransform() {
        CameraInternal camera = getCamera();
        SurfaceProvider surfaceProvider = this.callback;
        Rect resolveCropRect = resolveCropRect(this.resolution);
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        if (camera == null || surfaceProvider == null || resolveCropRect == null || surfaceRequest == null) {
            return;
        }
        surfaceRequest.updateTransformationInfo(SurfaceRequest.TransformationInfo.of(resolveCropRect, getRelativeRotation(camera), getAppTargetRotation()));
    }

    /**
     * The viewport crop takes priority. Otherwise the crop is the full frame, so a 1920x1080 size
     * gives Rect(0, 0, 1920, 1080); the result is null when neither is known.
     */
    private Rect resolveCropRect(Size size) {
        if (getViewPortCropRect() != null) {
            return getViewPortCropRect();
        }
        if (size != null) {
            return new Rect(0, 0, size.getWidth(), size.getHeight());
        }
        return null;
    }

    /**
     * A null provider detaches the client and marks the use case inactive without a rebuild. A
     * non-null provider marks it active and, if a resolution is already attached, rebuilds the
     * session at once so the new provider receives a request.
     */
    public void setSurfaceProvider(Executor executor, SurfaceProvider surfaceProvider) {
        CameraThreads.checkMainThread();
        if (surfaceProvider == null) {
            this.callback = null;
            notifyInactive();
            return;
        }
        this.callback = surfaceProvider;
        this.callbackExecutor = executor;
        notifyActive();
        if (getAttachedSurfaceResolution() != null) {
            refreshSessionConfig(getCameraId(), (CameraConfig) getCurrentConfig(), getAttachedSurfaceResolution());
            notifyReset();
        }
    }

    /**
     * Both fields must already be set, or requireNonNull throws. The request is delivered on
     * callbackExecutor, so the provider may run on a different thread from the caller, and the
     * transform is pushed right after.
     */
    private void notifySurfaceRequested() {
        SurfaceProvider surfaceProvider = this.callback;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        SurfaceProvider provider = CameraCompat.requireNonNull(surfaceProvider);
        SurfaceRequest request = CameraCompat.requireNonNull(surfaceRequest);
        this.callbackExecutor.execute(() -> provider.provideSurface(request));
        updateTransform();
    }

    /**
     * Uses the shared default executor for the callback.
     */
    public void setDefaultSurfaceProvider(SurfaceProvider surfaceProvider) {
        setSurfaceProvider(DEFAULT_EXECUTOR, surfaceProvider);
    }

    private void refreshSessionConfig(String cameraId, CameraConfig cameraConfig, Size size) {
        updateSessionConfig(buildSessionConfig(cameraId, cameraConfig, size).build());
    }

    @Override
    public String toString() {
        return new StringBuilder("Preview:").append(getName()).toString();
    }

    @Override
    public OptionSource<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory useCaseConfigFactory) {
        Config config = useCaseConfigFactory.getConfig(UseCaseConfigFactory.CaptureType.PREVIEW, 1);
        if (applyDefaultConfig) {
            config = ConfigMerger.mergeConfigs(config, DEFAULT_CONFIG.getConfig());
        }
        if (config == null) {
            return null;
        }
        return getUseCaseConfigBuilder(config).getUseCaseConfig();
    }

    @Override
    public OptionSource<?> onMergeConfig(CameraInfoInternal cameraInfoInternal, OptionSource.Builder<?, ?, ?> builder) {
        // 35 is YUV_420_888 for an image processor, 34 the private format otherwise.
        if (builder.getMutableConfig().retrieveOption(CameraConfig.IMAGE_PROCESSOR, null) != null) {
            // The input format is overwritten every time, whatever value was set before.
            builder.getMutableConfig().insertOption(ImageInputConfig.INPUT_FORMAT, Integer.valueOf(35));
        } else {
            builder.getMutableConfig().insertOption(ImageInputConfig.INPUT_FORMAT, Integer.valueOf(34));
        }
        return builder.getUseCaseConfig();
    }

    @Override
    public OptionSource.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return Builder.fromConfig(config);
    }

    @Override
    public void onDetached() {
        releaseResources();
    }

    @Override
    public Size onSuggestedResolutionUpdated(Size size) {
        this.resolution = size;
        refreshSessionConfig(getCameraId(), (CameraConfig) getCurrentConfig(), this.resolution);
        return size;
    }

    @Override
    public void setViewPortCropRect(Rect rect) {
        super.setViewPortCropRect(rect);
        updateTransform();
    }
}
