/*
 * Supplies LocationDataStore objects for Dagger's Factory interface from three providers: a
 * DataStore of LocalLocationLatLng, a LocationMapper and a DriverLogger. createTracker() resolves
 * all three on each call and passes them, in that order, to the static newTracker(), which wraps
 * the constructor.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.location.LocalLocationLatLng;

public final class LocationTrackerProvider implements Factory {
    private final Provider<DataStore<LocalLocationLatLng>> locations;
    /**
     * Supplies the LocationMapper that becomes the second constructor argument.
     */
    private final Provider<LocationMapper> tooltipsSerializer;
    /**
     * Supplies the DriverLogger that becomes the third constructor argument.
     */
    private final Provider<DriverLogger> config;

    public LocationTrackerProvider(Provider<DataStore<LocalLocationLatLng>> locations, Provider<LocationMapper> tooltipsSerializer, Provider<DriverLogger> config) {
        this.locations = locations;
        this.tooltipsSerializer = tooltipsSerializer;
        this.config = config;
    }

    @Override
    public Object get() {
        return createTracker();
    }

    public LocationDataStore createTracker() {
        // Argument order follows LocationDataStore's constructor: store, mapper, logger.
        return newTracker(locations.get(), tooltipsSerializer.get(), config.get());
    }

    public static LocationTrackerProvider of(Provider<DataStore<LocalLocationLatLng>> locations, Provider<LocationMapper> tooltipsSerializer, Provider<DriverLogger> config) {
        return new LocationTrackerProvider(locations, tooltipsSerializer, config);
    }

    public static LocationDataStore newTracker(DataStore<LocalLocationLatLng> dataStore, LocationMapper mapper, DriverLogger logger) {
        return new LocationDataStore(dataStore, mapper, logger);
    }
}
