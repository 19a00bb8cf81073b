/*
 * Builds UnifiedSignatureProviderImpl objects for Dagger. A provider supplies the
 * GlobalEncryptManager, and each get() passes it to a new constructor call.
 */
package com.garterio.lib_common.bridging;

import app.driver.GlobalEncryptManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnifiedSignatureProviderImpl_Factory implements Factory<UnifiedSignatureProviderImpl> {
    private final Provider<GlobalEncryptManager> unifiedSignatureProvider;

    public UnifiedSignatureProviderImpl_Factory(Provider<GlobalEncryptManager> provider) {
        this.unifiedSignatureProvider = provider;
    }

    @Override
    public UnifiedSignatureProviderImpl get() {
        // Each call resolves the provider again and constructs a new instance. This factory keeps
        // no reference to earlier results, so any reuse depends on how the component wraps it.
        return newInstance(this.unifiedSignatureProvider.get());
    }

    public static UnifiedSignatureProviderImpl_Factory create(Provider<GlobalEncryptManager> provider) {
        return new UnifiedSignatureProviderImpl_Factory(provider);
    }

    public static UnifiedSignatureProviderImpl newInstance(GlobalEncryptManager globalEncryptManager) {
        return new UnifiedSignatureProviderImpl(globalEncryptManager);
    }
}
