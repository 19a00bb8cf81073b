package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds DeviceIdProvider from a context, a TimeProvider and DriverTripInfo, each resolved from
 * its own provider.
 */
public final class LocalDeviceIdSourceFactory implements Factory {
    private final Provider<Context> context;
    private final Provider<TimeProvider> clock;
    private final Provider<DriverTripInfo> tripInfo;

    public LocalDeviceIdSourceFactory(Provider<Context> context, Provider<TimeProvider> clock, Provider<DriverTripInfo> tripInfo) {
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

    public static LocalDeviceIdSourceFactory create(Provider<Context> provider, Provider<TimeProvider> provider2, Provider<DriverTripInfo> provider3) {
        return new LocalDeviceIdSourceFactory(provider, provider2, provider3);
    }

    /**
     * Argument order must match the DeviceIdProvider constructor: context, clock, trip info.
     */
    public static DeviceIdProvider newInstance(Context context, TimeProvider clock, DriverTripInfo driverTripInfo) {
        return new DeviceIdProvider(context, clock, driverTripInfo);
    }
}
