package app.driver;

import android.content.SharedPreferences;

import app.driver.lqh;
import app.driver.lty;

/**
 * Factory for SaverDialogPrefs. Every get() resolves SharedPreferences from the provider and wraps
 * them in a fresh instance.
 */
public final class PreferencesFactory2 implements lqh {
    private final lty<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        return createPreferenceStore();
    }

    public PreferencesFactory2(lty<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public SaverDialogPrefs createPreferenceStore() {
        return newPreferenceStore(this.preferencesProvider.get());
    }

    public static PreferencesFactory2 create(lty<SharedPreferences> provider) {
        return new PreferencesFactory2(provider);
    }

    /**
     * Static form for callers that already hold a SharedPreferences instance.
     */
    public static SaverDialogPrefs newPreferenceStore(SharedPreferences sharedPreferences) {
        return new SaverDialogPrefs(sharedPreferences);
    }
}
