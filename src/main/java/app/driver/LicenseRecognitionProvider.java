/*
 * Supplies the licence-recognition image processor by calling provideLicenseRecognition on
 * AiServiceModule. get() and the static provideLicenseRecognition share this path, and
 * checkNotNullFromProvides turns a null result into an exception; nothing is cached between calls.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput;
import com.garterio.app_common.di.AiServiceModule;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class LicenseRecognitionProvider implements Factory<ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput>> {
  private final AiServiceModule module;

  public LicenseRecognitionProvider(AiServiceModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> get() {
    return provideLicenseRecognition(module);
  }

  public static LicenseRecognitionProvider create(AiServiceModule module) {
    return new LicenseRecognitionProvider(module);
  }

  public static ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> provideLicenseRecognition(
      AiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseRecognition());
  }
}
