package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a RemoteWebLinkDataSourceImpl from the settings API only. Each get() returns a new instance.
 */
public final class RemoteWebLinkDataSourceImpl_Factory implements Factory<RemoteWebLinkDataSourceImpl> {
  private final Provider<MainApiService> provider;

  @Override
  public RemoteWebLinkDataSourceImpl get() {
    return create();
  }

  public RemoteWebLinkDataSourceImpl_Factory(Provider<MainApiService> provider) {
    this.provider = provider;
  }

  public RemoteWebLinkDataSourceImpl create() {
    // The provider is resolved on every call.
    return newInstance(provider.get());
  }

  public static RemoteWebLinkDataSourceImpl_Factory of(Provider<MainApiService> provider) {
    return new RemoteWebLinkDataSourceImpl_Factory(provider);
  }

  public static RemoteWebLinkDataSourceImpl newInstance(MainApiService driverSettingsApi) {
    return new RemoteWebLinkDataSourceImpl(driverSettingsApi);
  }
}
