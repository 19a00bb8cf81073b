/*
 * Produces AdIdLocalStore objects from a SharedPreferences provider for Dagger's Factory
 * interface. get() and createWriter() resolve the SharedPreferences on each call and hand it to
 * the static createWriterFrom(), which only invokes the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class PrefsWriterProvider implements Factory {
    private final Provider<SharedPreferences> preferences;

    public PrefsWriterProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferences = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return createWriter();
    }

    public AdIdLocalStore createWriter() {
        // Nothing is cached, so each call yields a new store.
        return createWriterFrom(preferences.get());
    }

    public static PrefsWriterProvider of(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PrefsWriterProvider(sharedPreferencesProvider);
    }

    public static AdIdLocalStore createWriterFrom(SharedPreferences sharedPreferences) {
        return new AdIdLocalStore(sharedPreferences);
    }
}
