/*
 * Creates OrderAutoCompleteDialogHandler objects from a ResourceResolver provider. get calls
 * provideHandler, which reads the resolver at call time and hands it to newHandler. newHandler
 * constructs a new handler on every call, and create simply wraps the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderAutoCompleteDialogHandlerFactory implements Factory {
    private final Provider<ResourceResolver> resolverProvider;

    public OrderAutoCompleteDialogHandlerFactory(Provider<ResourceResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public Object get() {
        return provideHandler();
    }

    public static OrderAutoCompleteDialogHandlerFactory create(Provider<ResourceResolver> resolverProvider) {
        return new OrderAutoCompleteDialogHandlerFactory(resolverProvider);
    }

    public OrderAutoCompleteDialogHandler provideHandler() {
        return newHandler(resolverProvider.get());
    }

    public static OrderAutoCompleteDialogHandler newHandler(ResourceResolver resolver) {
        return new OrderAutoCompleteDialogHandler(resolver);
    }
}
