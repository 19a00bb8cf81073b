package com.garterio.lib_common.bridging;

import app.driver.GlobalEncryptManager;

import app.driver.lqh;
import app.driver.lty;

/**
 * Factory that builds a new UnifiedSignatureProviderImpl on every get(); it holds no instance of
 * its own, so any sharing must come from the scope of whoever binds it.
 */
public final class UnifiedSignatureProviderImpl_Factory implements lqh<UnifiedSignatureProviderImpl> {
    private final lty<GlobalEncryptManager> unifiedSignatureProvider;

    public UnifiedSignatureProviderImpl_Factory(lty<GlobalEncryptManager> provider) {
        this.unifiedSignatureProvider = provider;
    }

    @Override
    public UnifiedSignatureProviderImpl get() {
        // The GlobalEncryptManager is pulled from the provider at each call, so each product gets
        // whatever instance that provider hands out at that moment.
        return newInstance(this.unifiedSignatureProvider.get());
    }

    public static UnifiedSignatureProviderImpl_Factory create(lty<GlobalEncryptManager> provider) {
        return new UnifiedSignatureProviderImpl_Factory(provider);
    }

    /**
     * Constructs directly without a provider, for callers that already hold a
     * GlobalEncryptManager.
     */
    public static UnifiedSignatureProviderImpl newInstance(GlobalEncryptManager globalEncryptManager) {
        return new UnifiedSignatureProviderImpl(globalEncryptManager);
    }
}
