package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new DriverPolicyAgreementRepositoryImpl that receives both the repository and a
 * CacheExpiryChecker, alongside its own TimeProvider and DriverLogger.
 */
public final class DriverPolicyAgreementRepositoryImpl_Factory implements Factory {
    private final Provider<PolicyAgreementRepository> policyProvider;
    private final Provider<CacheExpiryChecker> updateProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<DriverLogger> loggerProvider;

    @Override
    public Object get() {
        return create();
    }

    public DriverPolicyAgreementRepositoryImpl_Factory(Provider<PolicyAgreementRepository> policyProvider, Provider<CacheExpiryChecker> updateProvider, Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
        this.policyProvider = policyProvider;
        this.updateProvider = updateProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.loggerProvider = loggerProvider;
    }

    public DriverPolicyAgreementRepositoryImpl create() {
        return provide(policyProvider.get(), updateProvider.get(), timeProviderProvider.get(), loggerProvider.get());
    }

    public static DriverPolicyAgreementRepositoryImpl_Factory of(Provider<PolicyAgreementRepository> policyProvider, Provider<CacheExpiryChecker> updateProvider, Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
        return new DriverPolicyAgreementRepositoryImpl_Factory(policyProvider, updateProvider, timeProviderProvider, loggerProvider);
    }

    /**
     * The providers resolve in argument order: repository, use case, time provider, logger. Static
     * callers pass already-resolved instances.
     */
    public static DriverPolicyAgreementRepositoryImpl provide(PolicyAgreementRepository policyAgreementRepository, CacheExpiryChecker cacheExpiryChecker, TimeProvider timeProvider, DriverLogger logger5) {
        return new DriverPolicyAgreementRepositoryImpl(policyAgreementRepository, cacheExpiryChecker, timeProvider, logger5);
    }

}
