/*
 * Dagger factory that builds a WalletBalanceFetcher from a DriverWalletRepository and a
 * Triple3Holder. get delegates to provide, which resolves both providers on every call, so no
 * instance is kept here and each call yields a new fetcher. The static create and createLogout let
 * callers build the factory or the fetcher without Dagger.
 */
package app.driver;

import javax.inject.Provider;

public final class LogoutFactory implements dagger.internal.Factory<WalletBalanceFetcher> {
  private final Provider<DriverWalletRepository> sessionSource;

  private final Provider<Triple3Holder> tokenSource;

  public LogoutFactory(Provider<DriverWalletRepository> sessionSource,
      Provider<Triple3Holder> tokenSource) {
    this.sessionSource = sessionSource;
    this.tokenSource = tokenSource;
  }

  @Override
  public WalletBalanceFetcher get() {
    return provide();
  }

  public WalletBalanceFetcher provide() {
    return createLogout(sessionSource.get(), tokenSource.get());
  }

  public static LogoutFactory create(Provider<DriverWalletRepository> sessionSource,
      Provider<Triple3Holder> tokenSource) {
    return new LogoutFactory(sessionSource, tokenSource);
  }

  public static WalletBalanceFetcher createLogout(DriverWalletRepository sessionSource,
      Triple3Holder tokenSource) {
    return new WalletBalanceFetcher(sessionSource, tokenSource);
  }
}
