package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds a FileUriProvider bound to a Context from the provider.
 */
public final class FileUriProviderFactory implements Factory {
    private final Provider<Context> contextProvider;

    public FileUriProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createHelper();
    }

    public static FileUriProviderFactory create(Provider<Context> contextProvider) {
        return new FileUriProviderFactory(contextProvider);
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
