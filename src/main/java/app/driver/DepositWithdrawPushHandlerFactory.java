/*
 * Creates DepositWithdrawPushHandler objects for Dagger from ten stored providers covering account
 * info, onboarding status, login, withdraw preferences, notifications, coroutine context and the
 * app-wide coroutine scope. Nothing is resolved at construction; get() pulls every dependency at
 * call time and forwards them positionally to newInstance, which alone knows the handler's
 * constructor order. create() mirrors the constructor, so both entry points produce a factory in
 * the same state.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;
import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositWithdrawPushHandlerFactory implements Factory<DepositWithdrawPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

  private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

  /**
   * The only dependency here that is an interface type from outside app.driver apart from the
   * Android Context and PushTappedEventHelper; it is passed through untouched as the handler's
   * fourth argument.
   */
  private final Provider<ILoginRepository> loginRepositoryProvider;

  /**
   * Supplies the WithdrawPreferenceStore, the fifth argument the handler receives.
   */
  private final Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  /**
   * Together with coroutineScopeProvider this gives the handler both a coroutine context source
   * and a scope; the two are separate providers, so each may resolve to a different binding.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * Stores the providers without resolving them, so creating this factory never triggers
   * construction of the login repository, use cases or stores; a missing binding only surfaces
   * when get() is first called.
   */
  public DepositWithdrawPushHandlerFactory(Provider<Context> contextProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
    this.fetchOnboardingStatusUseCaseProvider = fetchOnboardingStatusUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.withdrawPreferenceStoreProvider = withdrawPreferenceStoreProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public DepositWithdrawPushHandler get() {
    // Arguments are evaluated left to right, so the context provider is asked first and
    // pushTappedEventHelperProvider last; if one provider throws, the ones after it are never
    // called and no handler is built.
    return newInstance(contextProvider.get(), driverAccountInfoUseCaseProvider.get(), fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get(), withdrawPreferenceStoreProvider.get(), onboardingRepositoryProvider.get(), notificationLauncherProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), pushTappedEventHelperProvider.get());
  }

  /**
   * Identical to the constructor; each call yields a separate factory holding the same provider
   * references it was given.
   */
  public static DepositWithdrawPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new DepositWithdrawPushHandlerFactory(contextProvider, driverAccountInfoUseCaseProvider, fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider, withdrawPreferenceStoreProvider, onboardingRepositoryProvider, notificationLauncherProvider, coroutineContextProviderProvider, coroutineScopeProvider, pushTappedEventHelperProvider);
  }

  /**
   * Keeps the exact parameter order of the DepositWithdrawPushHandler constructor, with
   * loginRepository fourth and onboardingRepository sixth; reordering the handler's parameters
   * requires the same change here and in get().
   */
  public static DepositWithdrawPushHandler newInstance(Context context,
      DriverAccountInfoUseCase driverAccountInfoUseCase, FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase, ILoginRepository loginRepository,
      WithdrawPreferenceStore withdrawPreferenceStore, OnboardingRepository onboardingRepository,
      NotificationLauncher notificationLauncher, CoroutineContextProvider coroutineContextProvider, AppCoroutineScope coroutineScope,
      PushTappedEventHelper pushTappedEventHelper) {
    return new DepositWithdrawPushHandler(context, driverAccountInfoUseCase, fetchOnboardingStatusUseCase, loginRepository, withdrawPreferenceStore, onboardingRepository, notificationLauncher, coroutineContextProvider, coroutineScope, pushTappedEventHelper);
  }
}
