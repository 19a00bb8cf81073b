/*
 * Builds SharedPreferencesBooleanStore instances from a SharedPreferences provider for Dagger's
 * Factory interface. Both get() and createStore() resolve the SharedPreferences on every call and
 * pass it to the static createStoreFrom(), so the factory holds no state beyond the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class OnboardingPrefsProvider implements Factory {
    private final Provider<SharedPreferences> preferences;

    public OnboardingPrefsProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferences = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public SharedPreferencesBooleanStore createStore() {
        return createStoreFrom(preferences.get());
    }

    public static OnboardingPrefsProvider of(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new OnboardingPrefsProvider(sharedPreferencesProvider);
    }

    public static SharedPreferencesBooleanStore createStoreFrom(SharedPreferences sharedPreferences) {
        return new SharedPreferencesBooleanStore(sharedPreferences);
    }
}
