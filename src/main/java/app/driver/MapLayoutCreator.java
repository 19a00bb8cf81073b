/*
 * Builds a MapOrderController for a given container from a pin factory and a logger taken from
 * injected providers at each createLayout call. The static create and newLayout methods let
 * generated wiring build the creator or a controller without going through injection.
 */
package app.driver;

import android.view.ViewGroup;

import javax.inject.Provider;

public final class MapLayoutCreator {
    private final Provider<MapPinFactory> pinFactoryProvider;
    private final Provider<DriverLogger> mapSdkProvider;

    public MapLayoutCreator(Provider<MapPinFactory> pinFactoryProvider,
            Provider<DriverLogger> mapSdkProvider) {
        this.pinFactoryProvider = pinFactoryProvider;
        this.mapSdkProvider = mapSdkProvider;
    }

    /**
     * Each call asks both providers again, so whether controllers share a pin factory or logger
     * depends on how those providers are bound.
     */
    public MapOrderController createLayout(ViewGroup container) {
        return newLayout(container, pinFactoryProvider.get(), mapSdkProvider.get());
    }

    public static MapLayoutCreator create(
            Provider<MapPinFactory> pinFactoryProvider,
            Provider<DriverLogger> mapSdkProvider) {
        return new MapLayoutCreator(pinFactoryProvider, mapSdkProvider);
    }

    public static MapOrderController newLayout(ViewGroup container,
            MapPinFactory pinFactory, DriverLogger mapSdkLogger) {
        return new MapOrderController(container, pinFactory, mapSdkLogger);
    }
}
