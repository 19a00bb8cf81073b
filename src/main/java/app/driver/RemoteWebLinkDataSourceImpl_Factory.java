package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WebLinkRepository2 from the settings API only. Each get() returns a new instance.
 */
public final class RemoteWebLinkDataSourceImpl_Factory implements Factory<WebLinkRepository2> {
  private final Provider<MainApiService> provider;

  @Override
  public WebLinkRepository2 get() {
    return create();
  }

  public RemoteWebLinkDataSourceImpl_Factory(Provider<MainApiService> provider) {
    this.provider = provider;
  }

  public WebLinkRepository2 create() {
    // The provider is resolved on every call.
    return newInstance(provider.get());
  }

  public static RemoteWebLinkDataSourceImpl_Factory of(Provider<MainApiService> provider) {
    return new RemoteWebLinkDataSourceImpl_Factory(provider);
  }

  public static WebLinkRepository2 newInstance(MainApiService driverSettingsApi) {
    return new WebLinkRepository2(driverSettingsApi);
  }
}
