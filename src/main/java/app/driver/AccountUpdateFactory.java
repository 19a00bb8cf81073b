/*
 * Dagger factory that builds a new InAppMessageRepository from an AccountUpdateApi taken from its
 * provider. get delegates to provide, which pulls the dependency on every call, so each call
 * yields a fresh repository. The static createUpdate builds one directly from an instance already
 * in hand.
 */
package app.driver;

import javax.inject.Provider;

public final class AccountUpdateFactory implements dagger.internal.Factory<InAppMessageRepository> {
  private final Provider<AccountUpdateApi> updateSource;

  public AccountUpdateFactory(Provider<AccountUpdateApi> updateSource) {
    this.updateSource = updateSource;
  }

  @Override
  public InAppMessageRepository get() {
    return provide();
  }

  public InAppMessageRepository provide() {
    return createUpdate(updateSource.get());
  }

  public static AccountUpdateFactory create(Provider<AccountUpdateApi> updateSource) {
    return new AccountUpdateFactory(updateSource);
  }

  public static InAppMessageRepository createUpdate(AccountUpdateApi updateSource) {
    return new InAppMessageRepository(updateSource);
  }
}
