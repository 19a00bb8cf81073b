/*
 * Supplies the face-recognition image processor by calling provideFaceRecognition on
 * AiServiceModule. get() and the static provideFaceRecognition pass the result through
 * checkNotNullFromProvides, so a null becomes an exception, and each get() asks the module again.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput;
import com.garterio.app_common.di.AiServiceModule;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class FaceRecognitionProvider implements Factory<ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput>> {
  private final AiServiceModule module;

  public FaceRecognitionProvider(AiServiceModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> get() {
    return provideFaceRecognition(module);
  }

  public static FaceRecognitionProvider create(AiServiceModule module) {
    return new FaceRecognitionProvider(module);
  }

  public static ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> provideFaceRecognition(
      AiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaceRecognition());
  }
}
