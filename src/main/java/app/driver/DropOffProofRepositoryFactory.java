/*
 * Supplies new BundleOrderFilter instances. The factory holds no state, so create always returns
 * the one shared instance kept by InstanceHolder, while each provide call constructs a fresh
 * filter.
 */
package app.driver;

import dagger.internal.Factory;

public final class DropOffProofRepositoryFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public BundleOrderFilter provide() {
    return provideDropOffRepository();
  }

  public static DropOffProofRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static BundleOrderFilter provideDropOffRepository() {
    return new BundleOrderFilter();
  }

  static final class InstanceHolder {
    private static final DropOffProofRepositoryFactory INSTANCE = new DropOffProofRepositoryFactory();

    static DropOffProofRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
