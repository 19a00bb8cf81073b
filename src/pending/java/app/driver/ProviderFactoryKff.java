package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WalletRemoteDataSource from the wallet API, a JSON helper and the shared holder. Each
 * get() creates a new instance.
 */
public final class ProviderFactoryKff implements Factory<WalletRemoteDataSource> {
  private final Provider<WalletApi> firstProvider;

  private final Provider<JsonHelper> secondProvider;

  private final Provider<Triple3Holder> thirdProvider;

  @Override
  public WalletRemoteDataSource get() {
    return create();
  }

  public ProviderFactoryKff(Provider<WalletApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public WalletRemoteDataSource create() {
    // Argument order is wallet API, JSON helper, holder, matching the data source constructor.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProviderFactoryKff of(Provider<WalletApi> provider,
      Provider<JsonHelper> provider2, Provider<Triple3Holder> provider3) {
    return new ProviderFactoryKff(provider, provider2, provider3);
  }

  public static WalletRemoteDataSource newInstance(WalletApi walletApi, JsonHelper jsonHelper,
      Triple3Holder holder) {
    return new WalletRemoteDataSource(walletApi, jsonHelper, holder);
  }
}
