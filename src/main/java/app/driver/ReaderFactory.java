/*
 * Dagger factory that builds a FraudRefundStatusUseCase around a RefundStatusMapper. get asks the
 * stored provider for the mapper on each call and hands it to newInstance, which calls the
 * constructor directly; create only wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReaderFactory implements Factory<FraudRefundStatusUseCase> {
  private final Provider<RefundStatusMapper> refundMapperProvider;

  public ReaderFactory(Provider<RefundStatusMapper> refundMapperProvider) {
    this.refundMapperProvider = refundMapperProvider;
  }

  @Override
  public FraudRefundStatusUseCase get() {
    return newInstance(refundMapperProvider.get());
  }

  public static ReaderFactory create(Provider<RefundStatusMapper> refundMapperProvider) {
    return new ReaderFactory(refundMapperProvider);
  }

  public static FraudRefundStatusUseCase newInstance(RefundStatusMapper refundMapper) {
    return new FraudRefundStatusUseCase(refundMapper);
  }
}
