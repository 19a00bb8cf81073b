/*
 * Dagger factory for DriverVersionCheckerImpl, built from a MainApiService and a Triple3Holder.
 * create only captures the two providers; each get or provide call resolves both, service first,
 * and passes them to newInstance in that order.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProvider implements Factory<DriverVersionCheckerImpl> {
  private final Provider<MainApiService> errorProvider;

  private final Provider<Triple3Holder> storeProvider;

  public NotificationProvider(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider) {
    this.errorProvider = errorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DriverVersionCheckerImpl get() {
    return provide();
  }

  public DriverVersionCheckerImpl provide() {
    // Argument order matters: the service comes first and the holder second, matching the
    // constructor.
    return newInstance(errorProvider.get(), storeProvider.get());
  }

  public static NotificationProvider create(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider) {
    return new NotificationProvider(errorProvider, storeProvider);
  }

  public static DriverVersionCheckerImpl newInstance(MainApiService remote,
      Triple3Holder store) {
    return new DriverVersionCheckerImpl(remote, store);
  }
}
