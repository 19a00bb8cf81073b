package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpProofFetcher around a ProofGateway.
 */
public final class TripFareFactory implements lqh {
  private final lty<ProofGateway> proofGatewayProvider;

  public TripFareFactory(lty<ProofGateway> proofGatewayProvider) {
    this.proofGatewayProvider = proofGatewayProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PickUpProofFetcher provide() {
    return newFare(proofGatewayProvider.get());
  }

  public static TripFareFactory create(lty<ProofGateway> proofGatewayProvider) {
    return new TripFareFactory(proofGatewayProvider);
  }

  public static PickUpProofFetcher newFare(ProofGateway arrivalSyncRemoteDataSource) {
    return new PickUpProofFetcher(arrivalSyncRemoteDataSource);
  }
}
