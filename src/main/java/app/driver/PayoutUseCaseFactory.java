/*
 * Dagger factory for DriverWalletRepositoryImpl, which is built from a WalletRemoteApi, a
 * CacheResponseStore with Unit and WalletBalanceDataResponse type arguments, and a DriverLogger.
 * provide resolves all three providers on every call and passes them positionally, so each get
 * returns a new repository, and the parameter order of createUseCase must stay aligned with the
 * repository constructor.
 */
package app.driver;

import kotlin.Unit;
import javax.inject.Provider;

public final class PayoutUseCaseFactory implements dagger.internal.Factory<DriverWalletRepositoryImpl> {
  private final Provider<WalletRemoteApi> walletSource;

  /**
   * Supplies the cache store that is passed as the repository's second constructor argument.
   */
  private final Provider<CacheResponseStore<Unit, WalletBalanceDataResponse>> resultSource;

  /**
   * Supplies the DriverLogger that is passed as the repository's third constructor argument.
   */
  private final Provider<DriverLogger> cacheSource;

  public PayoutUseCaseFactory(Provider<WalletRemoteApi> walletSource,
      Provider<CacheResponseStore<Unit, WalletBalanceDataResponse>> resultSource,
      Provider<DriverLogger> cacheSource) {
    this.walletSource = walletSource;
    this.resultSource = resultSource;
    this.cacheSource = cacheSource;
  }

  @Override
  public DriverWalletRepositoryImpl get() {
    return provide();
  }

  public DriverWalletRepositoryImpl provide() {
    return createUseCase(walletSource.get(), resultSource.get(), cacheSource.get());
  }

  public static PayoutUseCaseFactory create(Provider<WalletRemoteApi> walletSource,
      Provider<CacheResponseStore<Unit, WalletBalanceDataResponse>> resultSource,
      Provider<DriverLogger> cacheSource) {
    return new PayoutUseCaseFactory(walletSource, resultSource, cacheSource);
  }

  public static DriverWalletRepositoryImpl createUseCase(WalletRemoteApi walletSource,
      CacheResponseStore<Unit, WalletBalanceDataResponse> resultSource, DriverLogger cacheSource) {
    return new DriverWalletRepositoryImpl(walletSource, resultSource, cacheSource);
  }
}
