/*
 * Builds OrderDialogResolver objects from seven inputs: a CashOutEligibilityChecker, a
 * SaverDialogShowTimesUseCase, a DialogEnabledStore, a FlagToggleStore, a ResourceResolver, a
 * DriverLogger and a RhOnboardingDialogGate. Each get() resolves the seven providers left to right
 * and passes them through newStateHolder to the resolver's constructor, so each call yields a new
 * resolver. ConfigRepositoryFactory builds the gate type from a UiToggleStore and a DriverLogger,
 * so a resolver may reach a logger both directly and through its gate.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateHolderFactory implements Factory {
  private final Provider<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider;

  private final Provider<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider;

  private final Provider<DialogEnabledStore> dialogEnabledStoreProvider;

  private final Provider<FlagToggleStore> flagToggleStoreProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  /**
   * The same DriverLogger binding is also used by other factories, such as ConfigRepositoryFactory.
   */
  private final Provider<DriverLogger> loggerProvider;

  /**
   * Resolved last in get(). Producing the gate may in turn resolve a UiToggleStore and a
   * DriverLogger, as ConfigRepositoryFactory does.
   */
  private final Provider<RhOnboardingDialogGate> rhOnboardingDialogGateProvider;

  public StateHolderFactory(Provider<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider,
      Provider<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider,
      Provider<DialogEnabledStore> dialogEnabledStoreProvider,
      Provider<FlagToggleStore> flagToggleStoreProvider,
      Provider<ResourceResolver> resourceResolverProvider, Provider<DriverLogger> loggerProvider,
      Provider<RhOnboardingDialogGate> rhOnboardingDialogGateProvider) {
    this.cashOutEligibilityCheckerProvider = cashOutEligibilityCheckerProvider;
    this.saverDialogShowTimesProvider = saverDialogShowTimesProvider;
    this.dialogEnabledStoreProvider = dialogEnabledStoreProvider;
    this.flagToggleStoreProvider = flagToggleStoreProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.loggerProvider = loggerProvider;
    this.rhOnboardingDialogGateProvider = rhOnboardingDialogGateProvider;
  }

  @Override
  public OrderDialogResolver get() {
    // The argument order must match newStateHolder; all seven types differ, so a misordered call
    // fails to compile. If a provider throws, resolution stops there, so later providers,
    // including the gate's, are not asked.
    return newStateHolder(cashOutEligibilityCheckerProvider.get(), saverDialogShowTimesProvider.get(), dialogEnabledStoreProvider.get(), flagToggleStoreProvider.get(), resourceResolverProvider.get(), loggerProvider.get(), rhOnboardingDialogGateProvider.get());
  }

  /**
   * Returns a new factory on each call; its parameters mirror the constructor one for one.
   */
  public static StateHolderFactory create(
      Provider<CashOutEligibilityChecker> cashOutEligibilityCheckerProvider,
      Provider<SaverDialogShowTimesUseCase> saverDialogShowTimesProvider,
      Provider<DialogEnabledStore> dialogEnabledStoreProvider,
      Provider<FlagToggleStore> flagToggleStoreProvider,
      Provider<ResourceResolver> resourceResolverProvider, Provider<DriverLogger> loggerProvider,
      Provider<RhOnboardingDialogGate> rhOnboardingDialogGateProvider) {
    return new StateHolderFactory(cashOutEligibilityCheckerProvider, saverDialogShowTimesProvider, dialogEnabledStoreProvider, flagToggleStoreProvider, resourceResolverProvider, loggerProvider, rhOnboardingDialogGateProvider);
  }

  /**
   * The parameter named resources receives what the factory holds as resourceResolverProvider;
   * only position ties them together.
   */
  public static OrderDialogResolver newStateHolder(CashOutEligibilityChecker cashOutEligibilityChecker,
      SaverDialogShowTimesUseCase saverDialogShowTimes, DialogEnabledStore dialogEnabledStore,
      FlagToggleStore flagToggleStore, ResourceResolver resources, DriverLogger logger,
      RhOnboardingDialogGate rhOnboardingDialogGate) {
    return new OrderDialogResolver(cashOutEligibilityChecker, saverDialogShowTimes, dialogEnabledStore, flagToggleStore, resources, logger, rhOnboardingDialogGate);
  }
}
