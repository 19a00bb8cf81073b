/*
 * Builds NotificationPrefixStore objects from a SharedPreferences provider for Dagger's Factory
 * interface. get() and createStore() resolve the preferences per call and pass them to the static
 * createStoreFrom(). Unlike most sibling factories, this one's static constructor helper is named
 * create() rather than of().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class PrefsStoreProvider implements Factory {
    private final Provider<SharedPreferences> preferences;

    public PrefsStoreProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferences = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public NotificationPrefixStore createStore() {
        // Each call builds a new store around whatever SharedPreferences the provider currently
        // returns.
        return createStoreFrom(preferences.get());
    }

    public static PrefsStoreProvider create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PrefsStoreProvider(sharedPreferencesProvider);
    }

    public static NotificationPrefixStore createStoreFrom(SharedPreferences sharedPreferences) {
        return new NotificationPrefixStore(sharedPreferences);
    }
}
