package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an ArgusTelemetry around the Keyed value from the provider, with a fresh instance per
 * get().
 */
public final class TelemetryFactory implements Factory {
    private final Provider<Keyed> configProvider;

    @Override
    public Object get() {
        return createConfig();
    }

    public TelemetryFactory(Provider<Keyed> provider) {
        this.configProvider = provider;
    }

    public ArgusTelemetry createConfig() {
        return newConfig(this.configProvider.get());
    }

    public static TelemetryFactory create(Provider<Keyed> provider) {
        return new TelemetryFactory(provider);
    }

    /**
     * Static form that takes the Keyed value directly.
     */
    public static ArgusTelemetry newConfig(Keyed keyed) {
        return new ArgusTelemetry(keyed);
    }
}
