package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds a FileUriProvider bound to a Context from the provider.
 */
public final class ContextBoundFactory2 implements Factory {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createHelper();
    }

    public static ContextBoundFactory2 create(Provider<Context> contextProvider) {
        return new ContextBoundFactory2(contextProvider);
    }

    /**
     * Resolves the context afresh on each call rather than caching it in this factory.
     */
    public FileUriProvider createHelper() {
        return newHelper(this.contextProvider.get());
    }

    public static FileUriProvider newHelper(Context context) {
        return new FileUriProvider(context);
    }
}
