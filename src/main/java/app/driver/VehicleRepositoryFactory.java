/*
 * Dagger factory for AdResultResolver, built from an AdRepository and a DeliveryModeRepository.
 * provide pulls both from their providers on each call and passes them in that order, so every get
 * returns a new resolver. create wraps the providers into the factory, and createRepository builds
 * the resolver straight from instances for callers outside the graph.
 */
package app.driver;

import javax.inject.Provider;

public final class VehicleRepositoryFactory implements dagger.internal.Factory<AdResultResolver> {
  private final Provider<AdRepository> vehicleSource;

  private final Provider<DeliveryModeRepository> docSource;

  public VehicleRepositoryFactory(Provider<AdRepository> vehicleSource,
      Provider<DeliveryModeRepository> docSource) {
    this.vehicleSource = vehicleSource;
    this.docSource = docSource;
  }

  @Override
  public AdResultResolver get() {
    return provide();
  }

  public AdResultResolver provide() {
    return createRepository(vehicleSource.get(), docSource.get());
  }

  public static VehicleRepositoryFactory create(Provider<AdRepository> vehicleSource,
      Provider<DeliveryModeRepository> docSource) {
    return new VehicleRepositoryFactory(vehicleSource, docSource);
  }

  public static AdResultResolver createRepository(AdRepository vehicleSource,
      DeliveryModeRepository docSource) {
    return new AdResultResolver(vehicleSource, docSource);
  }
}
