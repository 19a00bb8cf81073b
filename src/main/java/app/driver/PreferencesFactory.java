/*
 * Builds a MatchTimeStore over Android SharedPreferences. The static names are swapped compared
 * with the other factories: newInstance wraps a provider in a factory, and create builds the
 * store. Each get() resolves the provider and passes the result to create.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class PreferencesFactory implements Factory<MatchTimeStore> {
    /**
     * Resolved on every get(), so sharing of the preferences object follows the provider's scope.
     */
    private final Provider<SharedPreferences> preferences;

    public PreferencesFactory(Provider<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    public MatchTimeStore createStore() {
        return create(preferences.get());
    }

    public static PreferencesFactory newInstance(Provider<SharedPreferences> preferences) {
        return new PreferencesFactory(preferences);
    }

    public static MatchTimeStore create(SharedPreferences preferences) {
        return new MatchTimeStore(preferences);
    }

    @Override
    public MatchTimeStore get() {
        // Unlike the raw Factory implementations, this returns MatchTimeStore directly because the
        // class is typed as Factory<MatchTimeStore>.
        return createStore();
    }
}
