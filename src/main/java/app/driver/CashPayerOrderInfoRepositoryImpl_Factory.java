package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new CashPayerOrderInfoRepositoryImpl from its providers. */
public final class CashPayerOrderInfoRepositoryImpl_Factory implements Factory<CashPayerOrderInfoRepositoryImpl> {
  private final Provider<? extends SingleStringStore> stringStore2Provider;

  public CashPayerOrderInfoRepositoryImpl_Factory(Provider<? extends SingleStringStore> stringStore2Provider) {
    this.stringStore2Provider = stringStore2Provider;
  }

  @Override
  public CashPayerOrderInfoRepositoryImpl get() {
    return newInstance(stringStore2Provider.get());
  }

  public static CashPayerOrderInfoRepositoryImpl_Factory create(Provider<? extends SingleStringStore> stringStore2Provider) {
    return new CashPayerOrderInfoRepositoryImpl_Factory(stringStore2Provider);
  }

  public static CashPayerOrderInfoRepositoryImpl newInstance(SingleStringStore stringStore2) {
    return new CashPayerOrderInfoRepositoryImpl(stringStore2);
  }
}
