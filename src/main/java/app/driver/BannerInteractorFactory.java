/*
 * Creates BannerInteractor objects from four injected dependencies: a banner repository, a string
 * store, the onboarding deposit-mode use case and a top-up gate checker. The constructor only
 * stores the providers. Each provide call resolves all four at that moment and forwards them to
 * newInstance, which passes them to the BannerInteractor constructor in the same order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;

public final class BannerInteractorFactory implements Factory {
    private final Provider<BannerRepository2> bannerRepositoryProvider;
    private final Provider<RetrieveOnboardingDepositModeUseCase> retrieveDepositModeUseCaseProvider;
    private final Provider<StringStore> stringStoreProvider;
    private final Provider<TopUpGateChecker> topUpGateCheckerProvider;

    /**
     * Parameter order here, in create and in newInstance differs from the order the fields are
     * declared in. Callers must pass the string store provider second and the deposit-mode
     * provider third.
     */
    public BannerInteractorFactory(Provider<BannerRepository2> bannerRepositoryProvider, Provider<StringStore> stringStoreProvider, Provider<RetrieveOnboardingDepositModeUseCase> retrieveDepositModeUseCaseProvider, Provider<TopUpGateChecker> topUpGateCheckerProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.stringStoreProvider = stringStoreProvider;
        this.retrieveDepositModeUseCaseProvider = retrieveDepositModeUseCaseProvider;
        this.topUpGateCheckerProvider = topUpGateCheckerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public BannerInteractor provide() {
        // Providers are read in constructor-argument order. If any get call throws, no interactor
        // is built.
        return newInstance(this.bannerRepositoryProvider.get(), this.stringStoreProvider.get(), this.retrieveDepositModeUseCaseProvider.get(), this.topUpGateCheckerProvider.get());
    }

    public static BannerInteractorFactory create(Provider<BannerRepository2> bannerRepositoryProvider, Provider<StringStore> stringStoreProvider, Provider<RetrieveOnboardingDepositModeUseCase> retrieveDepositModeUseCaseProvider, Provider<TopUpGateChecker> topUpGateCheckerProvider) {
        return new BannerInteractorFactory(bannerRepositoryProvider, stringStoreProvider, retrieveDepositModeUseCaseProvider, topUpGateCheckerProvider);
    }

    public static BannerInteractor newInstance(BannerRepository2 bannerRepository, StringStore stringStore, RetrieveOnboardingDepositModeUseCase retrieveOnboardingDepositModeUseCase, TopUpGateChecker topUpGateChecker) {
        return new BannerInteractor(bannerRepository, stringStore, retrieveOnboardingDepositModeUseCase, topUpGateChecker);
    }
}
