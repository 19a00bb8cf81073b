/*
 * Supplies PushTappedEventHelper objects from the shared push library to Dagger, built from a
 * kotlinx Json provider and a TimeProvider provider. get() runs createHelper(), which resolves
 * both and passes them to newHelper() for construction.
 */
package app.driver;

import kotlinx.serialization.json.Json;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushTappedEventHelperFactory implements Factory {
    private final Provider<Json> jsonProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    /**
     * Only stores the providers; they are resolved lazily in createHelper().
     */
    public PushTappedEventHelperFactory(Provider<Json> jsonProvider, Provider<TimeProvider> timeProviderProvider) {
        this.jsonProvider = jsonProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public Object get() {
        return createHelper();
    }

    public static PushTappedEventHelperFactory create(Provider<Json> jsonProvider, Provider<TimeProvider> timeProviderProvider) {
        return new PushTappedEventHelperFactory(jsonProvider, timeProviderProvider);
    }

    public PushTappedEventHelper createHelper() {
        return newHelper(this.jsonProvider.get(), this.timeProviderProvider.get());
    }

    /**
     * Json comes first and the time provider second, the order in which the helper's constructor
     * takes them.
     */
    public static PushTappedEventHelper newHelper(Json json, TimeProvider timeProvider) {
        return new PushTappedEventHelper(json, timeProvider);
    }
}
