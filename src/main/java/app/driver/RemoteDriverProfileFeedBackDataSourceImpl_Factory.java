package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DriverProfileServiceImpl from its providers. */
public final class RemoteDriverProfileFeedBackDataSourceImpl_Factory implements Factory<DriverProfileServiceImpl> {
  private final Provider<DriverBackendApi> driverApi3Provider;
  private final Provider<Triple3Holder> triple3HolderProvider;

  public RemoteDriverProfileFeedBackDataSourceImpl_Factory(Provider<DriverBackendApi> driverApi3Provider, Provider<Triple3Holder> triple3HolderProvider) {
    this.driverApi3Provider = driverApi3Provider;
    this.triple3HolderProvider = triple3HolderProvider;
  }

  @Override
  public DriverProfileServiceImpl get() {
    return newInstance(driverApi3Provider.get(), triple3HolderProvider.get());
  }

  public static RemoteDriverProfileFeedBackDataSourceImpl_Factory create(Provider<DriverBackendApi> driverApi3Provider, Provider<Triple3Holder> triple3HolderProvider) {
    return new RemoteDriverProfileFeedBackDataSourceImpl_Factory(driverApi3Provider, triple3HolderProvider);
  }

  public static DriverProfileServiceImpl newInstance(DriverBackendApi driverApi3, Triple3Holder triple3Holder) {
    return new DriverProfileServiceImpl(driverApi3, triple3Holder);
  }
}
