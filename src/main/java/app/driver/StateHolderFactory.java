package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite the class name, this builds an OrderDialogResolver from seven providers, resolved fresh
 * on every get().
 */
public final class StateHolderFactory implements lqh {
  private final lty<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider;

  private final lty<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider;

  private final lty<DialogEnabledStore> dialogEnabledStoreProvider;

  private final lty<FlagToggleStore> flagToggleStoreProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  /**
   * The same Logger5 binding is also used by other factories, such as ConfigRepositoryFactory.
   */
  private final lty<Logger5> loggerProvider;

  /**
   * RhOnboardingDialogGate is produced by ConfigRepositoryFactory, so resolving this provider
   * builds that gate and its dependencies too.
   */
  private final lty<RhOnboardingDialogGate> rhOnboardingDialogGateProvider;

  public StateHolderFactory(lty<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider,
      lty<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider,
      lty<DialogEnabledStore> dialogEnabledStoreProvider,
      lty<FlagToggleStore> flagToggleStoreProvider,
      lty<ResourceResolver> resourceResolverProvider, lty<Logger5> loggerProvider,
      lty<RhOnboardingDialogGate> rhOnboardingDialogGateProvider) {
    this.cashOutEligibilityCheckerProvider = cashOutEligibilityCheckerProvider;
    this.saverDialogShowTimesProvider = saverDialogShowTimesProvider;
    this.dialogEnabledStoreProvider = dialogEnabledStoreProvider;
    this.flagToggleStoreProvider = flagToggleStoreProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.loggerProvider = loggerProvider;
    this.rhOnboardingDialogGateProvider = rhOnboardingDialogGateProvider;
  }

  /**
   * Each call makes a new OrderDialogResolver. Any sharing comes only from how the injected
   * providers are bound.
   */
  @Override
  public OrderDialogResolver get() {
    return newStateHolder(cashOutEligibilityCheckerProvider.get(), saverDialogShowTimesProvider.get(), dialogEnabledStoreProvider.get(), flagToggleStoreProvider.get(), resourceResolverProvider.get(), loggerProvider.get(), rhOnboardingDialogGateProvider.get());
  }

  public static StateHolderFactory create(
      lty<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider,
      lty<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider,
      lty<DialogEnabledStore> dialogEnabledStoreProvider,
      lty<FlagToggleStore> flagToggleStoreProvider,
      lty<ResourceResolver> resourceResolverProvider, lty<Logger5> loggerProvider,
      lty<RhOnboardingDialogGate> rhOnboardingDialogGateProvider) {
    return new StateHolderFactory(cashOutEligibilityCheckerProvider, saverDialogShowTimesProvider, dialogEnabledStoreProvider, flagToggleStoreProvider, resourceResolverProvider, loggerProvider, rhOnboardingDialogGateProvider);
  }

  /**
   * Passes arguments through in the order the OrderDialogResolver constructor expects.
   */
  public static OrderDialogResolver newStateHolder(CashOutEligibilityChecker cashOutEligibilityChecker,
      SaverDialogShowTimesUseCase saverDialogShowTimes, DialogEnabledStore dialogEnabledStore,
      FlagToggleStore flagToggleStore, ResourceResolver resources, Logger5 logger,
      RhOnboardingDialogGate rhOnboardingDialogGate) {
    return new OrderDialogResolver(cashOutEligibilityChecker, saverDialogShowTimes, dialogEnabledStore, flagToggleStore, resources, logger, rhOnboardingDialogGate);
  }
}
