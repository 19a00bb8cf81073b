/*
 * Supplies the sticker image processor, whose result is a list of StickerOutput, by calling
 * provideStickerRecognition on AiServiceModule. Both get() and provideStickers reject a null
 * result, and every get() asks the module again.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.StickerOutput;
import com.garterio.app_common.di.AiServiceModule;

import dagger.internal.Factory;
import app.driver.Preconditions;

import java.util.List;

public final class StickerProvider implements Factory<ImageProcessor<StickerThresholds, List<StickerOutput>>> {
  private final AiServiceModule module;

  public StickerProvider(AiServiceModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor<StickerThresholds, List<StickerOutput>> get() {
    return provideStickers(module);
  }

  public static StickerProvider create(AiServiceModule module) {
    return new StickerProvider(module);
  }

  public static ImageProcessor<StickerThresholds, List<StickerOutput>> provideStickers(
      AiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickerRecognition());
  }
}
