/*
 * Produces OnboardingPrefs objects over a Preferences DataStore for Dagger's Factory interface.
 * get() delegates to createSource(), which resolves the DataStore provider per call and hands it
 * to the static createSourceFrom().
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SourceProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public SourceProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public OnboardingPrefs createSource() {
        // Each call builds a new OnboardingPrefs; the factory holds only the provider.
        return createSourceFrom(source.get());
    }

    public static SourceProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new SourceProvider(dataStoreProvider);
    }

    public static OnboardingPrefs createSourceFrom(DataStore<Preferences> dataStore) {
        return new OnboardingPrefs(dataStore);
    }
}
