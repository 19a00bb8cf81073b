/*
 * Writes HomePresenter's 22 injectable fields, one per static method, with no instance state and
 * no null checks, so each call stores exactly what it receives and replaces any earlier value.
 * HomePresenter_Factory.providePresenter calls all of them once, right after construction. The
 * presenter lives in another package, so these direct writes need its fields to be public. Several
 * field names differ from their types, and the field name is what the presenter code sees.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class HomePresenter_MembersInjector {
    public static void injectSensorTrackHandler(HomePresenter homePresenter, EventSink eventSink) {
        homePresenter.sensorTrackHandler = eventSink;
    }

    public static void injectHomeRetrieveBannerUseCase(HomePresenter homePresenter, BannerInteractor bannerInteractor) {
        homePresenter.homeRetrieveBannerUseCase = bannerInteractor;
    }

    /**
     * A PendingOrderProvider is stored in the field named driverPenaltyRepository.
     */
    public static void injectDriverPenaltyRepository(HomePresenter homePresenter, PendingOrderProvider pendingOrderProvider) {
        homePresenter.driverPenaltyRepository = pendingOrderProvider;
    }

    public static void injectDriverAccountRepository(HomePresenter homePresenter, DriverAccountService driverAccountService) {
        homePresenter.driverAccountRepository = driverAccountService;
    }

    public static void injectLoginRepository(HomePresenter homePresenter, ILoginRepository iLoginRepository) {
        homePresenter.loginRepository = iLoginRepository;
    }

    public static void injectHomeRetrieveBannerClickUseCase(HomePresenter homePresenter, BannerClickResolver bannerClickResolver) {
        homePresenter.homeRetrieveBannerClickUseCase = bannerClickResolver;
    }

    public static void injectRetrieveOnboardingDepositModeUseCase(HomePresenter homePresenter, RetrieveOnboardingDepositModeUseCase retrieveOnboardingDepositModeUseCase) {
        homePresenter.retrieveOnboardingDepositModeUseCase = retrieveOnboardingDepositModeUseCase;
    }

    public static void injectRetrieveWalletBalanceUseCase(HomePresenter homePresenter, WalletBalanceFetcher walletBalanceFetcher) {
        homePresenter.retrieveWalletBalanceUseCase = walletBalanceFetcher;
    }

    /**
     * A WalletBalanceChecker fills retrieveCanDriverTakeOrderUseCase, while the
     * WalletBalanceFetcher goes to retrieveWalletBalanceUseCase.
     */
    public static void injectRetrieveCanDriverTakeOrderUseCase(HomePresenter homePresenter, WalletBalanceChecker walletBalanceChecker) {
        homePresenter.retrieveCanDriverTakeOrderUseCase = walletBalanceChecker;
    }

    public static void injectRetrieveCanDriverOnboardingTakeOrderUseCase(HomePresenter homePresenter, OnboardingStatusUseCase onboardingStatusUseCase) {
        homePresenter.retrieveCanDriverOnboardingTakeOrderUseCase = onboardingStatusUseCase;
    }

    /**
     * A DriverAvailabilityUseCase fills updateDriverOndutyCacheUseCase, and an OnDutyResolver, in
     * the next method, fills setDutyUseCase.
     */
    public static void injectUpdateDriverOndutyCacheUseCase(HomePresenter homePresenter, DriverAvailabilityUseCase driverAvailabilityUseCase) {
        homePresenter.updateDriverOndutyCacheUseCase = driverAvailabilityUseCase;
    }

    public static void injectSetDutyUseCase(HomePresenter homePresenter, OnDutyResolver onDutyResolver) {
        homePresenter.setDutyUseCase = onDutyResolver;
    }

    public static void injectCanDriverTakeOrderOutputMapper(HomePresenter homePresenter, PendingDepositStateMapper pendingDepositStateMapper) {
        homePresenter.canDriverTakeOrderOutputMapper = pendingDepositStateMapper;
    }

    /**
     * An ErrorResolver fills the field named responseErrorMessageProvider.
     */
    public static void injectResponseErrorMessageProvider(HomePresenter homePresenter, ErrorResolver errorResolver) {
        homePresenter.responseErrorMessageProvider = errorResolver;
    }

    /**
     * The FlagStore goes into the field named appPreferencesProvider.
     */
    public static void injectAppPreferencesProvider(HomePresenter homePresenter, FlagStore flagStore) {
        homePresenter.appPreferencesProvider = flagStore;
    }

    /**
     * Both scheduler methods take a plain Scheduler; the qualifier on each method is the only mark
     * of which binding belongs to which field, so a caller passing the wrong one gets no compile
     * error.
     */
    @IoScheduler
    public static void injectIoScheduler(HomePresenter homePresenter, Scheduler scheduler) {
        homePresenter.ioScheduler = scheduler;
    }

    @AndroidMainThreadScheduler
    public static void injectAndroidScheduler(HomePresenter homePresenter, Scheduler scheduler) {
        homePresenter.androidScheduler = scheduler;
    }

    /**
     * A TopUpGateChecker fills the field named batterySaveModeUseCase.
     */
    public static void injectBatterySaveModeUseCase(HomePresenter homePresenter, TopUpGateChecker topUpGateChecker) {
        homePresenter.batterySaveModeUseCase = topUpGateChecker;
    }

    public static void injectOrderRepository(HomePresenter homePresenter, OrderApiService orderApiService) {
        homePresenter.orderRepository = orderApiService;
    }

    public static void injectOrderFlowMonitor(HomePresenter homePresenter, OrderFlowMonitor orderFlowMonitor) {
        homePresenter.orderFlowMonitor = orderFlowMonitor;
    }

    public static void injectAppLogger(HomePresenter homePresenter, DriverLogger appLogger) {
        homePresenter.appLogger = appLogger;
    }

    /**
     * Parameter named priceFormatter, field priceTransformer; both hold the same PriceTransformer.
     */
    public static void injectPriceTransformer(HomePresenter homePresenter, PriceTransformer priceFormatter) {
        homePresenter.priceTransformer = priceFormatter;
    }
}
