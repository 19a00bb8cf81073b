package app.driver;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds SameDayTooltipPrefs over the preferences store; every get asks the provider again, so
 * sharing depends on how that provider is scoped.
 */
public final class SameDayTooltipDataSourceFactory implements Factory {
    private final Provider<DataStore<Preferences>> storeProvider;

    public SameDayTooltipDataSourceFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public SameDayTooltipPrefs createTooltipPrefs() {
        return newInstance(storeProvider.get());
    }

    public static SameDayTooltipDataSourceFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new SameDayTooltipDataSourceFactory(storeProvider);
    }

    public static SameDayTooltipPrefs newInstance(DataStore<Preferences> store) {
        return new SameDayTooltipPrefs(store);
    }

    @Override
    public Object get() {
        return createTooltipPrefs();
    }
}
