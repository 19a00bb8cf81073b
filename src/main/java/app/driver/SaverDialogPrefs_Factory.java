package app.driver;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for SaverDialogPrefs. Every get() resolves SharedPreferences from the provider and wraps
 * them in a fresh instance.
 */
public final class SaverDialogPrefs_Factory implements Factory {
    private final Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        return createPreferenceStore();
    }

    public SaverDialogPrefs_Factory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public SaverDialogPrefs createPreferenceStore() {
        return newPreferenceStore(this.preferencesProvider.get());
    }

    public static SaverDialogPrefs_Factory create(Provider<SharedPreferences> provider) {
        return new SaverDialogPrefs_Factory(provider);
    }

    /**
     * Static form for callers that already hold a SharedPreferences instance.
     */
    public static SaverDialogPrefs newPreferenceStore(SharedPreferences sharedPreferences) {
        return new SaverDialogPrefs(sharedPreferences);
    }
}
