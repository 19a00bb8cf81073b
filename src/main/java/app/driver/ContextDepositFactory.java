/*
 * Dagger factory that builds a PendingDepositMapper from a Context, a CommonConfigStore and a
 * PriceTransformer. get forwards to provideInstance, which resolves each of the three providers on
 * every call and hands the results to the static newInstance. As a result, every call to get
 * returns a newly constructed mapper.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ContextDepositFactory implements Factory {
    private final Provider<CommonConfigStore> repositoryProvider;
    private final Provider<PriceTransformer> helperProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameter order is context, repository, helper, the same as in create and newInstance. The
     * differing field declaration order plays no part.
     */
    public ContextDepositFactory(Provider<Context> contextProvider,
                                 Provider<CommonConfigStore> repositoryProvider,
                                 Provider<PriceTransformer> helperProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public PendingDepositMapper provideInstance() {
        return newInstance(contextProvider.get(), repositoryProvider.get(), helperProvider.get());
    }

    public static ContextDepositFactory create(Provider<Context> contextProvider,
                                               Provider<CommonConfigStore> repositoryProvider,
                                               Provider<PriceTransformer> helperProvider) {
        return new ContextDepositFactory(contextProvider, repositoryProvider, helperProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies, bypassing the providers.
     */
    public static PendingDepositMapper newInstance(Context context,
                                                   CommonConfigStore repository,
                                                   PriceTransformer helper) {
        return new PendingDepositMapper(context, repository, helper);
    }
}
