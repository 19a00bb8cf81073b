/*
 * Builds StopBuilder objects from a StopProofStatusMapper provider and a ProofStatusMapper
 * provider; DriverRepoFactory needs the resulting builder to make an OrderDetailMapper.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripStoreFactory implements Factory {
  private final Provider<StopProofStatusMapper> stopProofStatusMapperProvider;

  private final Provider<ProofStatusMapper> proofStatusMapperProvider;

  public TripStoreFactory(Provider<StopProofStatusMapper> stopProofStatusMapperProvider,
      Provider<ProofStatusMapper> proofStatusMapperProvider) {
    this.stopProofStatusMapperProvider = stopProofStatusMapperProvider;
    this.proofStatusMapperProvider = proofStatusMapperProvider;
  }

  /**
   * Delegates to provide for the raw Factory contract.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Requests both mappers from their providers on each call and wraps them in a new builder.
   */
  public StopBuilder provide() {
    return newStore(stopProofStatusMapperProvider.get(), proofStatusMapperProvider.get());
  }

  public static TripStoreFactory create(Provider<StopProofStatusMapper> stopProofStatusMapperProvider,
      Provider<ProofStatusMapper> proofStatusMapperProvider) {
    return new TripStoreFactory(stopProofStatusMapperProvider, proofStatusMapperProvider);
  }

  /**
   * StopProofStatusMapper first, ProofStatusMapper second, matching the constructor's order.
   */
  public static StopBuilder newStore(StopProofStatusMapper requestSender,
      ProofStatusMapper responseParser) {
    return new StopBuilder(requestSender, responseParser);
  }
}
