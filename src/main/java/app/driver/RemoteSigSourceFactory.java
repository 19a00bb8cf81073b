package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SignatureRepository from a settings API and the shared holder. Each get() call returns
 * a fresh instance, so any sharing must come from how this factory is bound.
 */
public final class RemoteSigSourceFactory implements Factory<SignatureRepository> {
  private final Provider<MainApiService> firstProvider;

  private final Provider<Triple3Holder> secondProvider;

  @Override
  public SignatureRepository get() {
    return create();
  }

  public RemoteSigSourceFactory(Provider<MainApiService> provider,
      Provider<Triple3Holder> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public SignatureRepository create() {
    // Both providers are resolved on every call, in constructor argument order.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RemoteSigSourceFactory of(Provider<MainApiService> provider,
      Provider<Triple3Holder> provider2) {
    return new RemoteSigSourceFactory(provider, provider2);
  }

  public static SignatureRepository newInstance(MainApiService driverSettingsApi,
      Triple3Holder holder) {
    return new SignatureRepository(driverSettingsApi, holder);
  }
}
