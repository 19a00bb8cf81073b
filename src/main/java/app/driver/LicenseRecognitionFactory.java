/*
 * Builds DocumentLicenseRecognizer objects from a logger provider and an image processor provider
 * typed by LicenseRecognitionThresholds and LicenseRecognitionOutput. get() calls createInstance,
 * which takes one value from each provider per call and passes them to the static newInstance, so
 * each call yields a new recognizer. create only wraps the two providers.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for creating instances of {@link DocumentLicenseRecognizer}.
 * This factory handles the dependency injection for the recognizer.
 */
public final class LicenseRecognitionFactory implements Factory {

  private final Provider<DriverLogger> loggerProvider;
  private final Provider<ImageProcessor<LicenseRecognitionThresholds,
      LicenseRecognitionOutput>> recognizerProvider;

  public LicenseRecognitionFactory(
      Provider<DriverLogger> loggerProvider,
      Provider<ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput>> recognizerProvider) {
    this.loggerProvider = loggerProvider;
    this.recognizerProvider = recognizerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public DocumentLicenseRecognizer createInstance() {
    return newInstance(loggerProvider.get(), recognizerProvider.get());
  }

  public static LicenseRecognitionFactory create(
      Provider<DriverLogger> loggerProvider,
      Provider<ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput>> recognizerProvider) {
    return new LicenseRecognitionFactory(loggerProvider, recognizerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the arguments go to the
   * constructor unchanged.
   */
  public static DocumentLicenseRecognizer newInstance(
      DriverLogger logger,
      ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> recognizer) {
    return new DocumentLicenseRecognizer(logger, recognizer);
  }
}
