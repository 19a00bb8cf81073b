/*
 * Builds a PickUpProofFetcher around the ProofGateway that TripRouteFactory produces;
 * DriverApiImplFactory in turn needs the fetcher as a dependency.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripFareFactory implements Factory {
  private final Provider<ProofGateway> proofGatewayProvider;

  public TripFareFactory(Provider<ProofGateway> proofGatewayProvider) {
    this.proofGatewayProvider = proofGatewayProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new fetcher per call; the gateway's provider decides how long the gateway lives.
   */
  public PickUpProofFetcher provide() {
    return newFare(proofGatewayProvider.get());
  }

  public static TripFareFactory create(Provider<ProofGateway> proofGatewayProvider) {
    return new TripFareFactory(proofGatewayProvider);
  }

  /**
   * Passes the gateway straight to the constructor.
   */
  public static PickUpProofFetcher newFare(ProofGateway arrivalSyncRemoteDataSource) {
    return new PickUpProofFetcher(arrivalSyncRemoteDataSource);
  }
}
