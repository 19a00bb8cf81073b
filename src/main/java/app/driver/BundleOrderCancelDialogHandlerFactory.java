/*
 * Creates a BundleOrderCancelDialogHandler from a ResourceResolver provider. get calls
 * provideHandler, which reads the resolver at call time and passes it to newHandler. newHandler
 * constructs a new handler on each call, and create is a static alias for the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BundleOrderCancelDialogHandlerFactory implements Factory {
    private final Provider<ResourceResolver> resolverProvider;

    public BundleOrderCancelDialogHandlerFactory(Provider<ResourceResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public Object get() {
        return provideHandler();
    }

    public static BundleOrderCancelDialogHandlerFactory create(Provider<ResourceResolver> resolverProvider) {
        return new BundleOrderCancelDialogHandlerFactory(resolverProvider);
    }

    public BundleOrderCancelDialogHandler provideHandler() {
        return newHandler(resolverProvider.get());
    }

    public static BundleOrderCancelDialogHandler newHandler(ResourceResolver resolver) {
        return new BundleOrderCancelDialogHandler(resolver);
    }
}
