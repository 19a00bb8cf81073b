/*
 * Parameterless factory: provide builds a new UploadStateMapper each time, and TripStateFactory
 * consumes it.
 */
package app.driver;

import dagger.internal.Factory;

public final class TripUseCaseFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public UploadStateMapper provide() {
    return newUseCase();
  }

  /**
   * Shares one factory instance, created when InstanceHolder is first loaded.
   */
  public static TripUseCaseFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static UploadStateMapper newUseCase() {
    return new UploadStateMapper();
  }

  static final class InstanceHolder {
    private static final TripUseCaseFactory INSTANCE = new TripUseCaseFactory();

    static TripUseCaseFactory instance() {
      return INSTANCE;
    }
  }
}
