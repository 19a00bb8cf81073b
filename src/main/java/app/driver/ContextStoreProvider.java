/*
 * Supplies SignaturePreferences objects through Dagger's Factory interface. Each one is built from
 * the Context that the held provider returns at call time. get(), createStore() and the static
 * createStoreFrom() all lead to the same constructor call.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ContextStoreProvider implements Factory {
    private final Provider<Context> context;

    public ContextStoreProvider(Provider<Context> contextProvider) {
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public SignaturePreferences createStore() {
        // The Context is looked up on every call rather than once in the constructor, so the
        // provider's binding decides which Context each store receives.
        return createStoreFrom(context.get());
    }

    public static ContextStoreProvider of(Provider<Context> contextProvider) {
        return new ContextStoreProvider(contextProvider);
    }

    public static SignaturePreferences createStoreFrom(Context context) {
        return new SignaturePreferences(context);
    }
}
