package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

/**
 * Builds a LoginCoordinator from twelve providers, resolving each one on every provide() call.
 */
public final class SessionFactory3 implements DependencyFactory {
  private final DependencyProvider<FlagChecker> flagCheckerProvider;

  private final DependencyProvider<ILoginRepository> loginRepositoryProvider;

  private final DependencyProvider<DriverAccountService> accountServiceProvider;

  private final DependencyProvider<ProfileRepository> profileRepositoryProvider;

  private final DependencyProvider<TokenStore3> tokenStoreProvider;

  /**
   * The generic type must stay BalanceLoader<PendingDepositResponse> to match what
   * LoginCoordinator takes.
   */
  private final DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider;

  private final DependencyProvider<WalletRepository2> walletRepositoryProvider;

  private final DependencyProvider<FilterSectionsRepository> filterSectionsRepositoryProvider;

  private final DependencyProvider<PolicyAgreementCache> policyAgreementCacheProvider;

  private final DependencyProvider<DeliveryModeRepository> deliveryModeRepositoryProvider;

  private final DependencyProvider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

  private final DependencyProvider<StickerDiscountRepository> stickerDiscountRepositoryProvider;

  public SessionFactory3(DependencyProvider<FlagChecker> flagCheckerProvider,
      DependencyProvider<ILoginRepository> loginRepositoryProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<ProfileRepository> profileRepositoryProvider,
      DependencyProvider<TokenStore3> tokenStoreProvider,
      DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<FilterSectionsRepository> filterSectionsRepositoryProvider,
      DependencyProvider<PolicyAgreementCache> policyAgreementCacheProvider,
      DependencyProvider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      DependencyProvider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      DependencyProvider<StickerDiscountRepository> stickerDiscountRepositoryProvider) {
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
  public static SessionFactory3 of(DependencyProvider<FlagChecker> flagCheckerProvider,
      DependencyProvider<ILoginRepository> loginRepositoryProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<ProfileRepository> profileRepositoryProvider,
      DependencyProvider<TokenStore3> tokenStoreProvider,
      DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<FilterSectionsRepository> filterSectionsRepositoryProvider,
      DependencyProvider<PolicyAgreementCache> policyAgreementCacheProvider,
      DependencyProvider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      DependencyProvider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      DependencyProvider<StickerDiscountRepository> stickerDiscountRepositoryProvider) {
    return new SessionFactory3(flagCheckerProvider, loginRepositoryProvider, accountServiceProvider, profileRepositoryProvider, tokenStoreProvider, balanceLoaderProvider, walletRepositoryProvider, filterSectionsRepositoryProvider, policyAgreementCacheProvider, deliveryModeRepositoryProvider, withdrawPreferenceStoreProvider, stickerDiscountRepositoryProvider);
  }

  /**
   * The parameter names here (flagsRepository, tokenRepository, withdrawPreferencesRepository)
   * differ from the field names; the types decide which value goes where.
   */
  public static LoginCoordinator newSession(FlagChecker flagsRepository,
      ILoginRepository repository, DriverAccountService accountService, ProfileRepository profileRepository,
      TokenStore3 tokenRepository, BalanceLoader<PendingDepositResponse> balanceLoader,
      WalletRepository2 walletRepository, FilterSectionsRepository filterSectionsRepository,
      PolicyAgreementCache policyAgreementCache,
      DeliveryModeRepository deliveryModeRepository,
      WithdrawPreferenceStore withdrawPreferencesRepository,
      StickerDiscountRepository stickerDiscountRepository) {
    return new LoginCoordinator(flagsRepository, repository, accountService, profileRepository, tokenRepository, balanceLoader, walletRepository, filterSectionsRepository, policyAgreementCache, deliveryModeRepository, withdrawPreferencesRepository, stickerDiscountRepository);
  }
}
