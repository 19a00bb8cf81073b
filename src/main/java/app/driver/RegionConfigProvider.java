/*
 * Builds LocalRegionRepository objects for Dagger's Factory interface from two providers: a
 * DataStore of LocalRegionConfig and a LocalRegionConfigMapper. createConfig() resolves both on
 * each call and passes them, store first, to the static createConfigFrom(). The static helper that
 * builds the factory is named create() here.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.region.LocalRegionConfig;

public final class RegionConfigProvider implements Factory {
    private final Provider<DataStore<LocalRegionConfig>> regionSource;
    /**
     * Supplies the LocalRegionConfigMapper passed as the second constructor argument.
     */
    private final Provider<LocalRegionConfigMapper> config;

    public RegionConfigProvider(Provider<DataStore<LocalRegionConfig>> regionSource, Provider<LocalRegionConfigMapper> config) {
        this.regionSource = regionSource;
        this.config = config;
    }

    @Override
    public Object get() {
        return createConfig();
    }

    public LocalRegionRepository createConfig() {
        // Both providers are resolved freshly per call, so the repository's dependencies follow
        // their bindings' lifetimes.
        return createConfigFrom(regionSource.get(), config.get());
    }

    public static RegionConfigProvider create(Provider<DataStore<LocalRegionConfig>> regionSource, Provider<LocalRegionConfigMapper> config) {
        return new RegionConfigProvider(regionSource, config);
    }

    public static LocalRegionRepository createConfigFrom(DataStore<LocalRegionConfig> dataStore, LocalRegionConfigMapper mapper) {
        return new LocalRegionRepository(dataStore, mapper);
    }
}
