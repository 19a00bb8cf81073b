package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

/**
 * Builds a PromotionDialogPrefs around SharedPreferences fetched from the provider on each get().
 */
public final class PromotionDialogShowTimesDataSourceImplFactory implements Factory {
    private final Provider<SharedPreferences> preferences;

    public PromotionDialogShowTimesDataSourceImplFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferences = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return createReader();
    }

    public PromotionDialogPrefs createReader() {
        return createReaderFrom(preferences.get());
    }

    public static PromotionDialogShowTimesDataSourceImplFactory of(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PromotionDialogShowTimesDataSourceImplFactory(sharedPreferencesProvider);
    }

    /**
     * Static path for callers already holding SharedPreferences.
     */
    public static PromotionDialogPrefs createReaderFrom(SharedPreferences sharedPreferences) {
        return new PromotionDialogPrefs(sharedPreferences);
    }
}
