/*
 * Supplies PendingDepositStateMapper instances for injection, each built from a Context taken from
 * the held provider; get, provide and newInstance form one chain, and create only wraps the
 * provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Calls contextProvider.get() on every call, so each result is a new mapper; whether the
     * Context is shared depends on that provider.
     */
    public PendingDepositStateMapper provide() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static PendingDepositStateMapper newInstance(Context context) {
        return new PendingDepositStateMapper(context);
    }
}
