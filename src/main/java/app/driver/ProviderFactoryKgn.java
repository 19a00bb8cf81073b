/*
 * Assembles a CommonParamsInterceptor from seven dependencies: a time source, preference values,
 * trip info, a delivery request, a Labeled, a Keyed and a key-value store. get forwards to create,
 * which asks every provider for a value in field order and passes all seven to the static
 * newInstance, giving a new interceptor per call.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKgn implements Factory<CommonParamsInterceptor> {
  private final Provider<TimeProvider> firstProvider;

  private final Provider<PreferenceValues> secondProvider;

  private final Provider<DriverTripInfo> thirdProvider;

  private final Provider<DeliveryRequest> fourthProvider;

  private final Provider<Labeled> fifthProvider;

  private final Provider<Keyed> sixthProvider;

  private final Provider<KeyValueStore> seventhProvider;

  @Override
  public CommonParamsInterceptor get() {
    return create();
  }

  /**
   * Provider positions must match the interceptor constructor's parameter order, since create
   * passes them through one to one.
   */
  public ProviderFactoryKgn(Provider<TimeProvider> provider, Provider<PreferenceValues> provider2,
      Provider<DriverTripInfo> provider3, Provider<DeliveryRequest> provider4,
      Provider<Labeled> provider5, Provider<Keyed> provider6, Provider<KeyValueStore> provider7) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
    fourthProvider = provider4;
    fifthProvider = provider5;
    sixthProvider = provider6;
    seventhProvider = provider7;
  }

  public CommonParamsInterceptor create() {
    // All seven providers are read before the interceptor exists, so an exception from any one
    // aborts construction.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }

  public static ProviderFactoryKgn of(Provider<TimeProvider> provider,
      Provider<PreferenceValues> provider2, Provider<DriverTripInfo> provider3,
      Provider<DeliveryRequest> provider4, Provider<Labeled> provider5, Provider<Keyed> provider6,
      Provider<KeyValueStore> provider7) {
    return new ProviderFactoryKgn(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  public static CommonParamsInterceptor newInstance(TimeProvider timeProvider,
      PreferenceValues preferenceValues, DriverTripInfo driverTripInfo,
      DeliveryRequest deliveryRequest, Labeled labeled, Keyed keyed, KeyValueStore keyValueStore) {
    // Static so the seven values can be supplied directly, without providers.
    return new CommonParamsInterceptor(timeProvider, preferenceValues, driverTripInfo, deliveryRequest, labeled, keyed, keyValueStore);
  }
}
