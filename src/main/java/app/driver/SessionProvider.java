/*
 * Dagger factory for OrderRestrictionRepositoryImpl, built from a DriverOrderApi and a
 * Triple3Holder. create captures both providers; each get or provide resolves them at call time,
 * API first, and passes them to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProvider implements Factory<OrderRestrictionRepositoryImpl> {
  /**
   * Supplies the DriverOrderApi passed as the first constructor argument.
   */
  private final Provider<DriverOrderApi> authProvider;

  private final Provider<Triple3Holder> storeProvider;

  public SessionProvider(Provider<DriverOrderApi> authProvider,
      Provider<Triple3Holder> storeProvider) {
    this.authProvider = authProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OrderRestrictionRepositoryImpl get() {
    return provide();
  }

  public OrderRestrictionRepositoryImpl provide() {
    return newInstance(authProvider.get(), storeProvider.get());
  }

  public static SessionProvider create(Provider<DriverOrderApi> authProvider,
      Provider<Triple3Holder> storeProvider) {
    return new SessionProvider(authProvider, storeProvider);
  }

  /**
   * Direct construction when both dependencies are already in hand.
   */
  public static OrderRestrictionRepositoryImpl newInstance(DriverOrderApi remote,
      Triple3Holder store) {
    return new OrderRestrictionRepositoryImpl(remote, store);
  }
}
