package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.garterio.global.driver.domain.login.ILoginRepository;

/**
 * Builds a LoginCoordinator from twelve providers, resolving each one on every provide() call.
 */
public final class LogoutUseCase_Factory implements Factory {
  private final Provider<FlagChecker> flagCheckerProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SignatureTokenStore> tokenStoreProvider;

  /**
   * The generic type must stay BalanceLoader<PendingDepositDetail> to match what
   * LoginCoordinator takes.
   */
  private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

  private final Provider<DriverWalletRepository> walletRepositoryProvider;

  private final Provider<FilterSectionsRepository> filterSectionsRepositoryProvider;

  private final Provider<PolicyAgreementCache> policyAgreementCacheProvider;

  private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;

  private final Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

  private final Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider;

  public LogoutUseCase_Factory(Provider<FlagChecker> flagCheckerProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SignatureTokenStore> tokenStoreProvider,
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<FilterSectionsRepository> filterSectionsRepositoryProvider,
      Provider<PolicyAgreementCache> policyAgreementCacheProvider,
      Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider) {
    this.flagCheckerProvider = flagCheckerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.filterSectionsRepositoryProvider = filterSectionsRepositoryProvider;
    this.policyAgreementCacheProvider = policyAgreementCacheProvider;
    this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
    this.withdrawPreferenceStoreProvider = withdrawPreferenceStoreProvider;
    this.stickerDiscountRepositoryProvider = stickerDiscountRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Arguments follow the field declaration order; changing the order of the constructor or of
   * newSession means changing both together.
   */
  public LoginCoordinator provide() {
    return newSession(flagCheckerProvider.get(), loginRepositoryProvider.get(), accountServiceProvider.get(), profileRepositoryProvider.get(), tokenStoreProvider.get(), balanceLoaderProvider.get(), walletRepositoryProvider.get(), filterSectionsRepositoryProvider.get(), policyAgreementCacheProvider.get(), deliveryModeRepositoryProvider.get(), withdrawPreferenceStoreProvider.get(), stickerDiscountRepositoryProvider.get());
  }

  /**
   * Static shortcut with the same meaning as the constructor.
   */
  public static LogoutUseCase_Factory of(Provider<FlagChecker> flagCheckerProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SignatureTokenStore> tokenStoreProvider,
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<FilterSectionsRepository> filterSectionsRepositoryProvider,
      Provider<PolicyAgreementCache> policyAgreementCacheProvider,
      Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider) {
    return new LogoutUseCase_Factory(flagCheckerProvider, loginRepositoryProvider, accountServiceProvider, profileRepositoryProvider, tokenStoreProvider, balanceLoaderProvider, walletRepositoryProvider, filterSectionsRepositoryProvider, policyAgreementCacheProvider, deliveryModeRepositoryProvider, withdrawPreferenceStoreProvider, stickerDiscountRepositoryProvider);
  }

  /**
   * The parameter names here (flagsRepository, tokenRepository, withdrawPreferencesRepository)
   * differ from the field names; the types decide which value goes where.
   */
  public static LoginCoordinator newSession(FlagChecker flagsRepository,
      ILoginRepository repository, DriverAccountService accountService, ProfileRepository profileRepository,
      SignatureTokenStore tokenRepository, BalanceLoader<PendingDepositDetail> balanceLoader,
      DriverWalletRepository walletRepository, FilterSectionsRepository filterSectionsRepository,
      PolicyAgreementCache policyAgreementCache,
      DeliveryModeRepository deliveryModeRepository,
      WithdrawPreferenceStore withdrawPreferencesRepository,
      StickerDiscountRepository stickerDiscountRepository) {
    return new LoginCoordinator(flagsRepository, repository, accountService, profileRepository, tokenRepository, balanceLoader, walletRepository, filterSectionsRepository, policyAgreementCache, deliveryModeRepository, withdrawPreferencesRepository, stickerDiscountRepository);
  }
}
