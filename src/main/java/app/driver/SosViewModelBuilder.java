/*
 * Assisted-injection builder for SosFragmentViewModel. The caller supplies a SavedStateHandle at
 * build time, and the builder adds nine dependencies taken from its providers.
 * SosViewModelFactoryImpl holds one of these builders and forwards each create call to build. It
 * has no get(), since every build needs a handle from the caller.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class SosViewModelBuilder {
  /**
   * Each field is a provider, not a value; build calls get() on all nine every time, so a provider
   * that creates new objects gives each view model its own.
   */
  private final Provider<DriverLocationUpdater> driverLocationUpdaterProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<PhoneDialer> phoneDialerProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<SosAddressResolver> sosAddressResolverProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  /**
   * Only stores the providers; resolving them waits until build, so each view model receives what
   * the providers return at its creation time rather than at setup.
   */
  public SosViewModelBuilder(Provider<DriverLocationUpdater> driverLocationUpdaterProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<LocationStore> locationStoreProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<EventSink> sensorTrackHandlerProvider,
      Provider<PhoneDialer> phoneDialerProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<SosAddressResolver> sosAddressResolverProvider, Provider<DriverLogger> appLoggerProvider) {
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
   * an Provider hands back the same one.
   */
  public SosFragmentViewModel build(SavedStateHandle handle) {
    // The handle goes first and is passed through untouched; this builder neither reads nor stores
    // it, so state held in it reaches only the new view model.
    return newSosFragmentViewModel(handle, driverLocationUpdaterProvider.get(), triple3HolderProvider.get(), locationStoreProvider.get(), regionRepositoryProvider.get(), sensorTrackHandlerProvider.get(), phoneDialerProvider.get(), resourceResolverProvider.get(), sosAddressResolverProvider.get(), appLoggerProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static SosViewModelBuilder create(Provider<DriverLocationUpdater> driverLocationUpdaterProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<LocationStore> locationStoreProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<EventSink> sensorTrackHandlerProvider,
      Provider<PhoneDialer> phoneDialerProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<SosAddressResolver> sosAddressResolverProvider, Provider<DriverLogger> appLoggerProvider) {
    return new SosViewModelBuilder(driverLocationUpdaterProvider, triple3HolderProvider, locationStoreProvider, regionRepositoryProvider, sensorTrackHandlerProvider, phoneDialerProvider, resourceResolverProvider, sosAddressResolverProvider, appLoggerProvider);
  }

  /**
   * Constructs the view model from values that are already resolved; nothing here checks any
   * argument for null.
   */
  public static SosFragmentViewModel newSosFragmentViewModel(SavedStateHandle handle,
      DriverLocationUpdater driverLocationUpdater, Triple3Holder triple3Holder, LocationStore locationStore,
      RegionRepository regionRepository, EventSink sensorTrackHandler, PhoneDialer phoneDialer, ResourceResolver resourceResolver,
      SosAddressResolver sosAddressResolver, DriverLogger appLogger) {
    return new SosFragmentViewModel(handle, driverLocationUpdater, triple3Holder, locationStore, regionRepository, sensorTrackHandler, phoneDialer, resourceResolver, sosAddressResolver, appLogger);
  }
}
