package app.driver;

import dagger.internal.Factory;

/**
 * Produces a StopProofStatusMapper. The factory is a stateless singleton, and each provide call
 * returns a new instance.
 */
public final class PickUpProofRepositoryFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public StopProofStatusMapper provide() {
    return providePickUpRepository();
  }

  public static PickUpProofRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static StopProofStatusMapper providePickUpRepository() {
    return new StopProofStatusMapper();
  }

  /**
   * Lazy holder idiom: INSTANCE is built once, on first access, and that initialization is thread
   * safe.
   */
  static final class InstanceHolder {
    private static final PickUpProofRepositoryFactory INSTANCE = new PickUpProofRepositoryFactory();

    static PickUpProofRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
