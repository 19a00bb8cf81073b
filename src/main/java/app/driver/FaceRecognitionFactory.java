/*
 * Builds FaceRecognitionProcessor objects from four providers: a logger, a key-value store, an
 * event sink and an image processor typed by FaceRecognitionThresholds and FaceRecognitionOutput.
 * get() delegates to createInstance, which takes one value from each provider per call and hands
 * them to the static newInstance, so each call returns a new processor. The static create wraps
 * the providers, and newInstance can be used directly when the dependencies are already at hand.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for creating instances of {@link FaceRecognitionProcessor}.
 * This factory handles the dependency injection for the processor.
 */
public final class FaceRecognitionFactory implements Factory {

  private final Provider<DriverLogger> loggerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<EventSink> eventSinkProvider;
  private final Provider<ImageProcessor<FaceRecognitionThresholds,
      FaceRecognitionOutput>> recognizerProvider;

  public FaceRecognitionFactory(
      Provider<DriverLogger> loggerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput>> recognizerProvider) {
    this.loggerProvider = loggerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.recognizerProvider = recognizerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public FaceRecognitionProcessor createInstance() {
    return newInstance(loggerProvider.get(), keyValueStoreProvider.get(), eventSinkProvider.get(), recognizerProvider.get());
  }

  public static FaceRecognitionFactory create(
      Provider<DriverLogger> loggerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput>> recognizerProvider) {
    return new FaceRecognitionFactory(loggerProvider, keyValueStoreProvider, eventSinkProvider, recognizerProvider);
  }

  /**
   * Arguments go to the processor constructor in this order, and a null from a provider is passed
   * through without a check here.
   */
  public static FaceRecognitionProcessor newInstance(
      DriverLogger logger,
      KeyValueStore keyValueStore,
      EventSink eventSink,
      ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> recognizer) {
    return new FaceRecognitionProcessor(logger, keyValueStore, eventSink, recognizer);
  }
}
