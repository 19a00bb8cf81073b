package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a StopBuilder from the two proof status mappers.
 */
public final class TripStoreFactory implements lqh {
  private final lty<StopProofStatusMapper> stopProofStatusMapperProvider;

  private final lty<ProofStatusMapper> proofStatusMapperProvider;

  public TripStoreFactory(lty<StopProofStatusMapper> stopProofStatusMapperProvider,
      lty<ProofStatusMapper> proofStatusMapperProvider) {
    this.stopProofStatusMapperProvider = stopProofStatusMapperProvider;
    this.proofStatusMapperProvider = proofStatusMapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StopBuilder provide() {
    return newStore(stopProofStatusMapperProvider.get(), proofStatusMapperProvider.get());
  }

  public static TripStoreFactory create(lty<StopProofStatusMapper> stopProofStatusMapperProvider,
      lty<ProofStatusMapper> proofStatusMapperProvider) {
    return new TripStoreFactory(stopProofStatusMapperProvider, proofStatusMapperProvider);
  }

  /**
   * The stop mapper goes first and the plain proof mapper second, matching the StopBuilder
   * constructor.
   */
  public static StopBuilder newStore(StopProofStatusMapper requestSender,
      ProofStatusMapper responseParser) {
    return new StopBuilder(requestSender, responseParser);
  }
}
