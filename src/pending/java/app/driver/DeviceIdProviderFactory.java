package app.driver;

import dagger.internal.InstanceFactory;

import android.content.Context;

/**
 * Builds DeviceIdProvider from a context, a TimeProvider and DriverTripInfo, each resolved from
 * its own provider.
 */
public final class DeviceIdProviderFactory implements InstanceFactory {
    private final DependencyProvider<Context> context;
    private final DependencyProvider<TimeProvider> clock;
    private final DependencyProvider<DriverTripInfo> tripInfo;

    public DeviceIdProviderFactory(DependencyProvider<Context> context, DependencyProvider<TimeProvider> clock, DependencyProvider<DriverTripInfo> tripInfo) {
        this.context = context;
        this.clock = clock;
        this.tripInfo = tripInfo;
    }

    @Override
    public Object get() {
        return createProvider();
    }

    public DeviceIdProvider createProvider() {
        // All three dependencies are read on each call, so every provider gets current instances.
        return newInstance(this.context.get(), this.clock.get(), this.tripInfo.get());
    }

    public static DeviceIdProviderFactory create(DependencyProvider<Context> provider, DependencyProvider<TimeProvider> provider2, DependencyProvider<DriverTripInfo> provider3) {
        return new DeviceIdProviderFactory(provider, provider2, provider3);
    }

    /**
     * Argument order must match the DeviceIdProvider constructor: context, clock, trip info.
     */
    public static DeviceIdProvider newInstance(Context context, TimeProvider clock, DriverTripInfo driverTripInfo) {
        return new DeviceIdProvider(context, clock, driverTripInfo);
    }
}
