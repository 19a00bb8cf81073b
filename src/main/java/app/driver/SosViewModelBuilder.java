package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import app.driver.aqf;
import app.driver.lty;

/**
 * Holds nine providers and builds an SOS view model for each handle passed in.
 */
public final class SosViewModelBuilder {
  private final lty<DriverLocationUpdater> driverLocationUpdaterProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<LocationStore> locationStoreProvider;

  private final lty<RegionRepository> regionRepositoryProvider;

  private final lty<EventSink> sensorTrackHandlerProvider;

  private final lty<PhoneDialer> phoneDialerProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  private final lty<SosAddressResolver> sosAddressResolverProvider;

  private final lty<Logger5> appLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until build() runs.
   */
  public SosViewModelBuilder(lty<DriverLocationUpdater> driverLocationUpdaterProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<LocationStore> locationStoreProvider,
      lty<RegionRepository> regionRepositoryProvider, lty<EventSink> sensorTrackHandlerProvider,
      lty<PhoneDialer> phoneDialerProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<SosAddressResolver> sosAddressResolverProvider, lty<Logger5> appLoggerProvider) {
    this.driverLocationUpdaterProvider = driverLocationUpdaterProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.phoneDialerProvider = phoneDialerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.sosAddressResolverProvider = sosAddressResolverProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * Each call resolves all nine providers again, so the view models share an instance only where
   * an lty hands back the same one.
   */
  public SosFragmentViewModel build(aqf handle) {
    return newSosFragmentViewModel(handle, driverLocationUpdaterProvider.get(), triple3HolderProvider.get(), locationStoreProvider.get(), regionRepositoryProvider.get(), sensorTrackHandlerProvider.get(), phoneDialerProvider.get(), resourceResolverProvider.get(), sosAddressResolverProvider.get(), appLoggerProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static SosViewModelBuilder create(lty<DriverLocationUpdater> driverLocationUpdaterProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<LocationStore> locationStoreProvider,
      lty<RegionRepository> regionRepositoryProvider, lty<EventSink> sensorTrackHandlerProvider,
      lty<PhoneDialer> phoneDialerProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<SosAddressResolver> sosAddressResolverProvider, lty<Logger5> appLoggerProvider) {
    return new SosViewModelBuilder(driverLocationUpdaterProvider, triple3HolderProvider, locationStoreProvider, regionRepositoryProvider, sensorTrackHandlerProvider, phoneDialerProvider, resourceResolverProvider, sosAddressResolverProvider, appLoggerProvider);
  }

  /**
   * The handle comes first, followed by the nine dependencies in constructor order; a mismatch
   * between two same-typed arguments would still compile.
   */
  public static SosFragmentViewModel newSosFragmentViewModel(aqf handle,
      DriverLocationUpdater driverLocationUpdater, Triple3Holder triple3Holder, LocationStore locationStore,
      RegionRepository regionRepository, EventSink sensorTrackHandler, PhoneDialer phoneDialer, ResourceResolver resourceResolver,
      SosAddressResolver sosAddressResolver, Logger5 appLogger) {
    return new SosFragmentViewModel(handle, driverLocationUpdater, triple3Holder, locationStore, regionRepository, sensorTrackHandler, phoneDialer, resourceResolver, sosAddressResolver, appLogger);
  }
}
