/*
 * Provides UrlFilter objects to Dagger, each constructed around a StringStore drawn from the
 * stored provider when get() calls createSession().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UrlFilterFactory implements Factory {
    private final Provider<StringStore> stringStoreProvider;

    public UrlFilterFactory(Provider<StringStore> stringStoreProvider) {
        this.stringStoreProvider = stringStoreProvider;
    }

    @Override
    public Object get() {
        return createSession();
    }

    public static UrlFilterFactory create(Provider<StringStore> stringStoreProvider) {
        return new UrlFilterFactory(stringStoreProvider);
    }

    public UrlFilter createSession() {
        return newSession(this.stringStoreProvider.get());
    }

    /**
     * Static path for callers already holding a StringStore, and the one place the UrlFilter
     * constructor is called.
     */
    public static UrlFilter newSession(StringStore stringStore) {
        return new UrlFilter(stringStore);
    }
}
