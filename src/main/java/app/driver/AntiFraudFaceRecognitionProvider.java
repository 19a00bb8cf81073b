/*
 * Supplies the anti-fraud face-recognition image processor by asking AiServiceModule for it. get()
 * and the static provideAntiFraudFaceRecognition follow the same path, and nothing is cached, so
 * every get() calls the module again.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput;
import com.garterio.app_common.di.AiServiceModule;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class AntiFraudFaceRecognitionProvider implements Factory<ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>> {
  private final AiServiceModule module;

  public AntiFraudFaceRecognitionProvider(AiServiceModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> get() {
    return provideAntiFraudFaceRecognition(module);
  }

  public static AntiFraudFaceRecognitionProvider create(AiServiceModule module) {
    return new AntiFraudFaceRecognitionProvider(module);
  }

  public static ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> provideAntiFraudFaceRecognition(
      AiServiceModule instance) {
    // A null from the module fails here with an exception rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAntiFraudFaceRecognition());
  }
}
