/*
 * Builds AntiFraudFaceChecker objects from four providers: a DriverLogger, an EventSink, a
 * KeyValueStore and an image processor typed on FaceRecognitionThresholds in and
 * AntiFraudFaceRecognitionOutput out. get delegates to provide, which pulls one value from each
 * provider and passes them to newInstance. create and the constructor only store the providers and
 * call none of them.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput;

public final class FacialRecognitionUseCaseFactory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    private final Provider<EventSink> sensorTrackHandlerProvider;

    private final Provider<KeyValueStore> commonConfigProvider;

    /**
     * Its type parameters must match the checker's constructor exactly; a processor with other
     * input or output types is rejected at compile time.
     */
    private final Provider<ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>> faceRecognitionProvider;

    public FacialRecognitionUseCaseFactory(Provider<DriverLogger> appLoggerProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<KeyValueStore> commonConfigProvider, Provider<ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>> faceRecognitionProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.commonConfigProvider = commonConfigProvider;
        this.faceRecognitionProvider = faceRecognitionProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Every call asks all four providers again and returns a new checker; the providers are read
     * in constructor order, logger first, processor last.
     */
    public AntiFraudFaceChecker provide() {
        return newInstance(this.appLoggerProvider.get(), this.sensorTrackHandlerProvider.get(), this.commonConfigProvider.get(), this.faceRecognitionProvider.get());
    }

    public static FacialRecognitionUseCaseFactory create(Provider<DriverLogger> appLoggerProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<KeyValueStore> commonConfigProvider, Provider<ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>> faceRecognitionProvider) {
        return new FacialRecognitionUseCaseFactory(appLoggerProvider, sensorTrackHandlerProvider, commonConfigProvider, faceRecognitionProvider);
    }

    /**
     * Skips the providers entirely, so a caller that already holds the four values can build a
     * checker without a factory.
     */
    public static AntiFraudFaceChecker newInstance(DriverLogger appLogger, EventSink sensorTrackHandler, KeyValueStore commonConfig, ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> faceRecognition) {
        return new AntiFraudFaceChecker(appLogger, sensorTrackHandler, commonConfig, faceRecognition);
    }
}
