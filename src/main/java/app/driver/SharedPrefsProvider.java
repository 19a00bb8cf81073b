/*
 * Builds MaskBottomSheetPrefs objects from a SharedPreferences provider for Dagger's Factory
 * interface. get() and createStore() resolve the SharedPreferences on every call and pass it to
 * the static createStoreFrom(), which only invokes the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class SharedPrefsProvider implements Factory {
    private final Provider<SharedPreferences> preferences;

    public SharedPrefsProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferences = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public MaskBottomSheetPrefs createStore() {
        // Nothing is cached; each call yields a new instance.
        return createStoreFrom(preferences.get());
    }

    public static SharedPrefsProvider of(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SharedPrefsProvider(sharedPreferencesProvider);
    }

    public static MaskBottomSheetPrefs createStoreFrom(SharedPreferences sharedPreferences) {
        return new MaskBottomSheetPrefs(sharedPreferences);
    }
}
