/*
 * Builds AppVersionChecker objects for Dagger. The constructor stores four providers, and
 * provide() pulls one value from each and hands them to newInstance, which calls the
 * AppVersionChecker constructor in the same argument order. create is the static entry for wiring
 * the factory, and get() is the untyped Factory hook that forwards to provide().
 */
package app.driver;

import dagger.internal.Factory;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import javax.inject.Provider;

public final class AppVersionCheckerFactory implements Factory {

    private final Provider<DataStore<Preferences>> appDataStoreProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<DriverLogger> driverLoggerProvider;

    public AppVersionCheckerFactory(Provider<DataStore<Preferences>> appDataStoreProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<EventSink> eventSinkProvider, Provider<DriverLogger> driverLoggerProvider) {
        this.appDataStoreProvider = appDataStoreProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.driverLoggerProvider = driverLoggerProvider;
    }

    /**
     * Each call asks every provider again and builds a new AppVersionChecker. Whether the four
     * dependencies are shared depends on how those providers are scoped.
     */
    public AppVersionChecker provide() {
        return newInstance(this.appDataStoreProvider.get(), this.driverTripInfoProvider.get(), this.eventSinkProvider.get(), this.driverLoggerProvider.get());
    }

    public static AppVersionCheckerFactory create(Provider<DataStore<Preferences>> appDataStoreProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<EventSink> eventSinkProvider, Provider<DriverLogger> driverLoggerProvider) {
        return new AppVersionCheckerFactory(appDataStoreProvider, driverTripInfoProvider, eventSinkProvider, driverLoggerProvider);
    }

    public static AppVersionChecker newInstance(DataStore<Preferences> appDataStore, DriverTripInfo driverTripInfo, EventSink eventSink, DriverLogger driverLogger) {
        return new AppVersionChecker(appDataStore, driverTripInfo, eventSink, driverLogger);
    }

    /**
     * Factory is used raw here, so get returns Object; callers that need the typed result should
     * use provide().
     */
    @Override
    public Object get() {
        return provide();
    }
}
