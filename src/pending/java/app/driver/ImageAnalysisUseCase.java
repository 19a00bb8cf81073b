/*
 * Runs camera frames through an analyzer as a CameraX use case. ImageAnalyzerBuilder collects
 * options into a config, and the constructor picks the frame processor from that config's
 * backpressure strategy. Once a size is chosen, ta_ calls createPipeline, which opens an image
 * reader, plus a second reader when format conversion or rotation is needed, feeds its frames to
 * the processor and hands the reader's surface to the session; an error listener tears that down
 * and rebuilds it. setAnalyzer and clearAnalyzer swap the analyzer under analyzerLock, while
 * surface work is checked to run on the main thread.
 */
package app.driver;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class ImageAnalysisUseCase extends UseCase {
    public static final Defaults DEFAULTS = new Defaults();
    /**
     * Null marks mirror mode as unset, in which case OOoo mirrors only for cameras that report
     * FrontCameraQuirk.
     */
    private static final Boolean DEFAULT_MIRROR_MODE = null;
    /**
     * Guards every read and write of analyzer in this class.
     */
    private final Object analyzerLock;
    private FrameAnalyzer analyzer;
    /**
     * Chosen once in the constructor; readers deliver frames to it, and analyzer, crop, matrix and
     * rotation changes are passed on to it.
     */
    final AbstractImageAnalyzer processor;
    /**
     * Surface of the current reader; createPipeline closes the previous one before replacing it,
     * and releaseSurface closes and clears it.
     */
    private DeferrableSurface deferrableSurface;

    ImageAnalysisUseCase(ImageAnalysisConfig imageAnalysisConfig) {
        super(imageAnalysisConfig);
        this.analyzerLock = new Object();
        // Strategy 1 selects NoopCloseableHolder; every other value selects CloseableValueHolder,
        // which is given the background executor from the config.
        if (((ImageAnalysisConfig) O0Oo()).retrieveBackpressureStrategy(0) == 1) {
            this.processor = new NoopCloseableHolder();
        } else {
            this.processor = new CloseableValueHolder(imageAnalysisConfig.retrieveBackgroundExecutor(CameraExecutors.executorOption()));
        }
        // Output format and rotation flag are set once here from config, with isMirroringEnabled
        // supplying the rotation flag.
        this.processor.setOutputFormat(getOutputImageFormat());
        this.processor.setRotationEnabled(isMirroringEnabled());
    }

    /**
     * Settles mirroring and resolution before the config is finalized. An explicit mirror mode
     * wins; when it is null, mirroring follows whether the camera lists FrontCameraQuirk. An
     * analyzer's own resolution, say 1280x720, is inserted as target resolution only when none is
     * set, so a caller's choice is kept.
     */
    @Override
    public OptionSource<?> OOoo(CameraInfoInternal cameraInfoInternal, OptionSource.Builder<?, ?, ?> builder) {
        Size resolution;
        boolean mirrored;
        Boolean mirrorMode = getMirrorMode();
        boolean contains = cameraInfoInternal.getCameraQuirks().contains(FrontCameraQuirk.class);
        AbstractImageAnalyzer abstractImageAnalyzer = this.processor;
        if (mirrorMode != null) {
            mirrored = mirrorMode.booleanValue();
        } else {
            mirrored = contains;
        }
        abstractImageAnalyzer.setMirrored(mirrored);
        synchronized (this.analyzerLock) {
            // Read under the lock so setAnalyzer or clearAnalyzer cannot change the analyzer
            // between the null check and the call.
            resolution = this.analyzer != null ? this.analyzer.getResolution() : null;
        }
        if (resolution != null && !builder.getUseCaseConfig().containsOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)) {
            builder.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution);
        }
        return builder.getUseCaseConfig();
    }

    /**
     * Must run on the main thread, since it replaces deferrableSurface; it builds the readers,
     * wires them to the processor and returns a session builder whose error listener rebuilds this
     * same pipeline.
     */
    SessionConfig.Builder createPipeline(String cameraId, ImageAnalysisConfig config, Size resolution) {
        Executor executor;
        int imageQueueDepth;
        ThreadChecks.checkMainThread();
        Executor castExecutor = CameraCompat.castExecutor(config.retrieveBackgroundExecutor(CameraExecutors.executorOption()));
        int backpressureStrategy = getBackpressureStrategy();
        boolean needsRotation = true;
        // Only strategy 1 takes the configured queue depth, read with 6 passed in; every other
        // strategy uses a fixed depth of 4.
        if (backpressureStrategy != 1) {
            executor = castExecutor;
            imageQueueDepth = 4;
        } else {
            executor = castExecutor;
            imageQueueDepth = getImageQueueDepth();
        }
        ImageReaderWrapper imageReaderWrapper;
        // A tile factory in the config replaces the plain reader; either way the reader gets the
        // full resolution and the format from Oo0o().
        if (config.getTileFactory() != null) {
            imageReaderWrapper = new ImageReaderWrapper(config.getTileFactory().createTile(resolution.getWidth(), resolution.getHeight(), Oo0o(), imageQueueDepth, 0L));
        } else {
            imageReaderWrapper = new ImageReaderWrapper(ImageReaderFactory.newImageReader(resolution.getWidth(), resolution.getHeight(), Oo0o(), imageQueueDepth));
        }
        boolean shouldSwapDimensions = false;
        if (Ooo0() != null) {
            // The swap needs an attached camera; for example 640x480 with mirroring enabled and a
            // camera value of 90 gives a second reader of 480x640.
            shouldSwapDimensions = shouldSwapDimensions(Ooo0());
        }
        int width = shouldSwapDimensions ? resolution.getHeight() : resolution.getWidth();
        int height = shouldSwapDimensions ? resolution.getWidth() : resolution.getHeight();
        // Output format 2 maps to reader format 1; any other output format maps to 35.
        int outputFormat = getOutputImageFormat() == 2 ? 1 : 35;
        // Conversion is needed only when the source format is 35 and output format 2 is requested.
        boolean needsFormatConversion = Oo0o() == 35 && getOutputImageFormat() == 2;
        // Rotation is needed only for source format 35 with either an attached camera whose OOOO
        // value is nonzero or mirror mode TRUE; format 35, value 90, mirror null gives true, while
        // value 0 with mirror null gives false.
        if (Oo0o() != 35 || ((Ooo0() == null || OOOO(Ooo0()) == 0) && !Boolean.TRUE.equals(getMirrorMode()))) {
            needsRotation = false;
        }
        ImageReaderWrapper processedImageReader;
        // The second reader takes the possibly swapped width and height and the first reader's
        // maximum image count.
        if (needsFormatConversion || needsRotation) {
            processedImageReader = new ImageReaderWrapper(ImageReaderFactory.newImageReader(width, height, outputFormat, imageReaderWrapper.getMaxImagesCount()));
        } else {
            processedImageReader = null;
        }
        if (processedImageReader != null) {
            this.processor.setProcessedImageReader(processedImageReader);
        }
        // Rotation reaches the processor before the reader is set to deliver frames to it.
        applyTargetRotation();
        imageReaderWrapper.setOnImageAvailableListener(this.processor, executor);
        SessionConfig.Builder sessionConfigBuilder = SessionConfig.Builder.createFrom(config);
        // Closing the previous surface first leaves at most one open surface held by this use case
        // after a rebuild.
        DeferrableSurface deferrableSurface = this.deferrableSurface;
        if (deferrableSurface != null) {
            deferrableSurface.close();
        }
        Surface surface = imageReaderWrapper.getSurface();
        SurfaceWrapper surfaceWrapper = new SurfaceWrapper(surface, resolution, Oo0o());
        this.deferrableSurface = surfaceWrapper;
        // Both readers are captured here and closed from this listener on the background executor,
        // not at the time the surface is replaced.
        surfaceWrapper.OO00().addListener(() -> {
            imageReaderWrapper.closeWhenIdle();
            if (processedImageReader != null) {
                processedImageReader.closeWhenIdle();
            }
        }, CameraExecutors.backgroundExecutor());
        sessionConfigBuilder.OOOo(this.deferrableSurface);
        // On a session error the surface and processor resources are released; if OOOO(cameraId)
        // holds, a pipeline is rebuilt with the same id, config and size, and that pipeline
        // registers this listener again, so each later error repeats the cycle.
        sessionConfigBuilder.OOOo((sessionConfig, sessionError) -> {
            releaseSurface();
            this.processor.releaseResources();
            if (OOOO(cameraId)) {
                OOOo(createPipeline(cameraId, config, resolution).OOoO());
                O0oo();
            }
        });
        return sessionConfigBuilder;
    }

    /**
     * Main-thread only; a second call finds deferrableSurface null and does nothing.
     */
    void releaseSurface() {
        ThreadChecks.checkMainThread();
        DeferrableSurface deferrableSurface = this.deferrableSurface;
        if (deferrableSurface != null) {
            deferrableSurface.close();
            this.deferrableSurface = null;
        }
    }

    /**
     * O0o0() runs only when an analyzer was set, so repeated clears call it at most once until
     * setAnalyzer runs again.
     */
    public void clearAnalyzer() {
        synchronized (this.analyzerLock) {
            this.processor.setAnalyzer(null, null);
            if (this.analyzer != null) {
                O0o0();
            }
            this.analyzer = null;
        }
    }

    /**
     * These getters read the stored config, passing 0, 6, 1 and FALSE to their retrieve calls.
     */
    public int getBackpressureStrategy() {
        return ((ImageAnalysisConfig) O0Oo()).retrieveBackpressureStrategy(0);
    }

    public int getImageQueueDepth() {
        return ((ImageAnalysisConfig) O0Oo()).retrieveImageQueueDepth(6);
    }

    public int getOutputImageFormat() {
        return ((ImageAnalysisConfig) O0Oo()).retrieveOutputFormat(1);
    }

    public boolean isMirroringEnabled() {
        return ((ImageAnalysisConfig) O0Oo()).retrieveMirroringEnabled(Boolean.FALSE);
    }

    /**
     * Rotation reaches the processor only when OOoo(targetRotation) returns true.
     */
    public void updateTargetRotation(int targetRotation) {
        if (OOoo(targetRotation)) {
            applyTargetRotation();
        }
    }

    /**
     * The processor gets the analyzer wrapped in ImageProxyWrapper, while the field keeps it
     * unwrapped; O0O0() runs only when going from no analyzer to one, so replacing an analyzer
     * does not call it again.
     */
    public void setAnalyzer(Executor executor, FrameAnalyzer analyzer) {
        synchronized (this.analyzerLock) {
            this.processor.setAnalyzer(executor, new ImageProxyWrapper(analyzer));
            if (this.analyzer == null) {
                O0O0();
            }
            this.analyzer = analyzer;
        }
    }

    /**
     * The crop rect here, and the matrix in the next method, go to the base class first and then
     * to the processor.
     */
    @Override
    public void sT_(Rect rect) {
        super.sT_(rect);
        this.processor.setCropRect(rect);
    }

    @Override
    public void sS_(Matrix matrix) {
        super.sS_(matrix);
        this.processor.setMatrix(matrix);
    }

    public Boolean getMirrorMode() {
        return ((ImageAnalysisConfig) O0Oo()).retrieveMirrorMode(DEFAULT_MIRROR_MODE);
    }

    /**
     * Swaps only when mirroring is enabled and the camera value is not a multiple of 180: 90 or
     * 270 swap, 0 or 180 do not.
     */
    private boolean shouldSwapDimensions(CameraInternal camera) {
        if (!isMirroringEnabled() || OOOO(camera) % 180 == 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ImageAnalysis:" + Oo0O();
    }

    /**
     * Does nothing while Ooo0() returns null.
     */
    private void applyTargetRotation() {
        CameraInternal camera = Ooo0();
        if (camera != null) {
            this.processor.setTargetRotation(OOOO(camera));
        }
    }

    /**
     * Releases the surface before detaching the processor; OO0o below reattaches it.
     */
    @Override
    public void OoOO() {
        releaseSurface();
        this.processor.detach();
    }

    /**
     * Fetches the IMAGE_ANALYSIS config from the factory, merges DEFAULTS when asked and returns
     * null when no config results; otherwise the config passes through ImageAnalyzerBuilder, whose
     * constructor rejects a config aimed at another class and fills in the target class and name.
     */
    @Override
    public OptionSource<?> OOOO(boolean applyDefaultConfig, UseCaseConfigFactory useCaseConfigFactory) {
        Config config = useCaseConfigFactory.OOOO(UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS, 1);
        if (applyDefaultConfig) {
            config = ConfigMerger.merge(config, DEFAULTS.getDefaultConfig());
        }
        if (config == null) {
            return null;
        }
        return OOoO(config).getUseCaseConfig();
    }

    @Override
    public void OO0o() {
        this.processor.attach();
    }

    @Override
    public OptionSource.Builder<?, ?, ?> OOoO(Config config) {
        return ImageAnalyzerBuilder.fromConfig(config);
    }

    /**
     * Builds and installs the pipeline for the chosen size using the id from Oooo(), and returns
     * the size unchanged.
     */
    @Override
    public Size ta_(Size size) {
        ImageAnalysisConfig imageAnalysisConfig = (ImageAnalysisConfig) O0Oo();
        SessionConfig.Builder createPipeline = createPipeline(Oooo(), imageAnalysisConfig, size);
        OOOo(createPipeline.OOoO());
        return size;
    }

    /**
     * getResolution supplies OOoo's target resolution when the caller has not set one.
     */
    public interface FrameAnalyzer {
        int getTargetRotation();

        void analyze(ImageFrame imageFrame);

        Size getResolution();

        void updateTransform(Matrix matrix);
    }

    /**
     * Shared defaults of 640x480 resolution, queue depth 1 and aspect ratio 0, built once in a
     * static field.
     */
    public static final class Defaults {
        private static final Size DEFAULT_RESOLUTION = new Size(640, 480);
        private static final ImageAnalysisConfig DEFAULT_CONFIG = new ImageAnalyzerBuilder().setDefaultResolution(DEFAULT_RESOLUTION).setImageQueueDepth(1).setTargetAspectRatio(0).buildImmutableConfig();

        public ImageAnalysisConfig getDefaultConfig() {
            return DEFAULT_CONFIG;
        }
    }

    /**
     * Source retention keeps these annotations out of class files, so they have no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackpressureMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OutputFormat {
    }

    /**
     * Collects options in one mutable option set; each getUseCaseConfig or buildImmutableConfig
     * call wraps it in a new ImageAnalysisConfig.
     */
    public static final class ImageAnalyzerBuilder implements ImageOutputConfig.Builder<ImageAnalyzerBuilder>, OptionSource.Builder<ImageAnalysisUseCase, ImageAnalysisConfig, ImageAnalyzerBuilder> {
        private final OptionsFactory mutableConfig;

        @Override
        public ImageAnalysisConfig getUseCaseConfig() {
            return buildImmutableConfig();
        }

        @Override
        public MutableOptions getMutableConfig() {
            return this.mutableConfig;
        }

        /**
         * Target aspect ratio or target resolution may be set, but not both; setting both makes
         * build throw IllegalArgumentException.
         */
        public ImageAnalysisUseCase build() {
            if (getMutableConfig().retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, null) == null || getMutableConfig().retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) == null) {
                return new ImageAnalysisUseCase(buildImmutableConfig());
            }
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }

        public ImageAnalyzerBuilder() {
            this(OptionsFactory.create());
        }

        /**
         * A config aimed at another class is rejected; setTargetClass then names the target as the
         * canonical class name plus a dash and a random UUID unless a name is already present, so
         * configs passed through fromConfig keep their name.
         */
        private ImageAnalyzerBuilder(OptionsFactory optionsFactory) {
            this.mutableConfig = optionsFactory;
            Class cls = optionsFactory.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, null);
            if (cls != null && !cls.equals(ImageAnalysisUseCase.class)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            }
            setTargetClass(ImageAnalysisUseCase.class);
        }

        static ImageAnalyzerBuilder fromConfig(Config config) {
            return new ImageAnalyzerBuilder(OptionsFactory.from(config));
        }

        public ImageAnalyzerBuilder setImageQueueDepth(int imageQueueDepth) {
            getMutableConfig().insertOption(OptionSource.OPTION_IMAGE_QUEUE_DEPTH, Integer.valueOf(imageQueueDepth));
            return this;
        }

        public ImageAnalyzerBuilder setDefaultResolution(Size resolution) {
            getMutableConfig().insertOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, resolution);
            return this;
        }

        public ImageAnalyzerBuilder setTargetRotation(int rotation) {
            getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(rotation));
            return this;
        }

        public ImageAnalyzerBuilder setBackpressureStrategy(int backpressureStrategy) {
            getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, Integer.valueOf(backpressureStrategy));
            return this;
        }

        public ImageAnalyzerBuilder setTargetAspectRatio(int aspectRatio) {
            getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, Integer.valueOf(aspectRatio));
            return this;
        }

        public ImageAnalyzerBuilder setTargetResolution(Size resolution) {
            getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution);
            return this;
        }

        public ImageAnalyzerBuilder setTargetClass(Class<ImageAnalysisUseCase> targetClass) {
            getMutableConfig().insertOption(OptionSource.OPTION_TARGET_CLASS, targetClass);
            if (getMutableConfig().retrieveOption(OptionSource.OPTION_TARGET_NAME, null) == null) {
                setTargetName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return this;
        }

        /**
         * No check happens here, unlike build, so a config holding both target aspect ratio and
         * resolution is still produced.
         */
        public ImageAnalysisConfig buildImmutableConfig() {
            return new ImageAnalysisConfig(OptionsConfig.create(this.mutableConfig));
        }

        public ImageAnalyzerBuilder setTargetName(String targetName) {
            getMutableConfig().insertOption(OptionSource.OPTION_TARGET_NAME, targetName);
            return this;
        }
    }
}
