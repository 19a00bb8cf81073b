package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ChangePhoneNoRepositoryImpl; each get() builds a new repository from three fresh
 * provider values.
 */
public final class RemoteChangePhoneNoDataSourceImpl_Factory implements Factory<ChangePhoneNoRepositoryImpl> {
  private final Provider<DriverApiService> remoteProvider;

  private final Provider<JsonHelper> clockProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RemoteChangePhoneNoDataSourceImpl_Factory(Provider<DriverApiService> remoteProvider, Provider<JsonHelper> clockProvider,
      Provider<Triple3Holder> storeProvider) {
    this.remoteProvider = remoteProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ChangePhoneNoRepositoryImpl get() {
    return provide();
  }

  public ChangePhoneNoRepositoryImpl provide() {
    return newInstance(remoteProvider.get(), clockProvider.get(), storeProvider.get());
  }

  public static RemoteChangePhoneNoDataSourceImpl_Factory create(Provider<DriverApiService> remoteProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    return new RemoteChangePhoneNoDataSourceImpl_Factory(remoteProvider, clockProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, JsonHelper, then store. Keep this order in
   * sync with the constructor.
   */
  public static ChangePhoneNoRepositoryImpl newInstance(DriverApiService remote, JsonHelper clock,
      Triple3Holder store) {
    return new ChangePhoneNoRepositoryImpl(remote, clock, store);
  }
}
