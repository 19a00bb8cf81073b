/*
 * Supplies the driver-kit image processor, whose result type is a list of DriverKitOutput, by
 * calling provideDriverKitRecognition on AiServiceModule. get() and the static
 * provideDriverKitOutputs both pass the result through checkNotNullFromProvides, so a null from
 * the module becomes an exception, and no instance is cached.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.DriverKitOutput;
import com.garterio.app_common.di.AiServiceModule;

import dagger.internal.Factory;
import app.driver.Preconditions;

import java.util.List;

public final class DriverKitOutputProvider implements Factory<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> {
  private final AiServiceModule module;

  public DriverKitOutputProvider(AiServiceModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> get() {
    return provideDriverKitOutputs(module);
  }

  public static DriverKitOutputProvider create(AiServiceModule module) {
    return new DriverKitOutputProvider(module);
  }

  public static ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> provideDriverKitOutputs(
      AiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriverKitRecognition());
  }
}
