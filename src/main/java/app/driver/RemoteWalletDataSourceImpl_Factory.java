package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WalletRemoteDataSource from the wallet API, a JSON helper and the shared holder. Each
 * get() creates a new instance.
 */
public final class RemoteWalletDataSourceImpl_Factory implements Factory<WalletRemoteDataSource> {
  private final Provider<WalletApi> firstProvider;

  private final Provider<JsonHelper> secondProvider;

  private final Provider<Triple3Holder> thirdProvider;

  @Override
  public WalletRemoteDataSource get() {
    return create();
  }

  public RemoteWalletDataSourceImpl_Factory(Provider<WalletApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public WalletRemoteDataSource create() {
    // Argument order is wallet API, JSON helper, holder, matching the data source constructor.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RemoteWalletDataSourceImpl_Factory of(Provider<WalletApi> provider,
      Provider<JsonHelper> provider2, Provider<Triple3Holder> provider3) {
    return new RemoteWalletDataSourceImpl_Factory(provider, provider2, provider3);
  }

  public static WalletRemoteDataSource newInstance(WalletApi walletApi, JsonHelper jsonHelper,
      Triple3Holder holder) {
    return new WalletRemoteDataSource(walletApi, jsonHelper, holder);
  }
}
