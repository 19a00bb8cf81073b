/*
 * Builds PolicyUpdateViewModel instances from four providers. get() and createViewModel draw one
 * value from each provider per call and pass them to the constructor in a fixed order, so every
 * call yields a new view model. create and newInstance are static shortcuts for callers that
 * already hold providers or plain values.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.main.policyupdate.PolicyUpdateViewModel;

public final class PolicyUpdateViewModelFactory implements Factory {
    /**
     * The fields hold providers rather than values, so dependencies are resolved on each
     * createViewModel call, not once at construction.
     */
    private final Provider<PolicyAgreementChecker> policyUpdateRepositoryProvider;
    private final Provider<CoroutineContextProvider> coroutineDispatchersProvider;
    private final Provider<TimeProvider> currentTimeProvider;
    private final Provider<PolicyAgreementCache> driverPolicyAgreementRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public PolicyUpdateViewModelFactory(Provider<PolicyAgreementChecker> policyUpdateRepositoryProvider, Provider<CoroutineContextProvider> coroutineDispatchersProvider, Provider<TimeProvider> currentTimeProvider, Provider<PolicyAgreementCache> driverPolicyAgreementRepositoryProvider) {
        this.policyUpdateRepositoryProvider = policyUpdateRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.driverPolicyAgreementRepositoryProvider = driverPolicyAgreementRepositoryProvider;
    }

    public PolicyUpdateViewModel createViewModel() {
        // Order is checker, dispatchers, time, agreement cache. The four parameter types are
        // distinct, so swapping two arguments would not compile.
        return newInstance(policyUpdateRepositoryProvider.get(), coroutineDispatchersProvider.get(), currentTimeProvider.get(), driverPolicyAgreementRepositoryProvider.get());
    }

    public static PolicyUpdateViewModelFactory create(Provider<PolicyAgreementChecker> policyUpdateRepositoryProvider, Provider<CoroutineContextProvider> coroutineDispatchersProvider, Provider<TimeProvider> currentTimeProvider, Provider<PolicyAgreementCache> driverPolicyAgreementRepositoryProvider) {
        return new PolicyUpdateViewModelFactory(policyUpdateRepositoryProvider, coroutineDispatchersProvider, currentTimeProvider, driverPolicyAgreementRepositoryProvider);
    }

    public static PolicyUpdateViewModel newInstance(PolicyAgreementChecker policyUpdateRepository, CoroutineContextProvider coroutineDispatchers, TimeProvider currentTimeProvider, PolicyAgreementCache driverPolicyAgreementRepository) {
        return new PolicyUpdateViewModel(policyUpdateRepository, coroutineDispatchers, currentTimeProvider, driverPolicyAgreementRepository);
    }
}
