package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel;
import com.garterio.lib_common.di.AppComponent;

/**
 * Builds the cash-out screen's component (GetMoneyComponent). The screen's base class injects its
 * own members through ActivityComponents; this component sets the fields GetMoneyActivity
 * declares, reading each collaborator from the app component, and makes the screen's view model.
 */
public final class GetMoneyComponentFactory {

    private GetMoneyComponentFactory() {
    }

    public static GetMoneyComponent.Builder builder() {
        return new Builder();
    }

    static final class Builder implements GetMoneyComponent.Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public GetMoneyComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new GetMoneyComponentImpl(appComponent);
        }
    }

    static final class GetMoneyComponentImpl implements GetMoneyComponent {
        private final AppComponent appComponent;

        private GetMoneyComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        private GetMoneyViewModel createGetMoneyViewModel() {
            DriverWalletRepository walletRepository = Preconditions.checkNotNullFromComponent(appComponent.walletRepository());
            Triple3Holder dispatchers = Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            return new GetMoneyViewModel(
                    new ErrorMessageResolver(),
                    new WalletBalanceFetcher(walletRepository, dispatchers),
                    new WalletTransferUseCase(walletRepository),
                    new SubmitActionUseCase(Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository())),
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverDepositDetailRepository()),
                    dispatchers,
                    walletRepository,
                    new CashOutInfoFetcher(walletRepository),
                    new ResourceResolver(Preconditions.checkNotNullFromComponent(appComponent.context())),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()),
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()),
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
        }

        @Override
        public void inject(GetMoneyActivity activity) {
            GetMoneyInjector.injectCurrencyConfigHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()));
            GetMoneyInjector.injectCommonConfigProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            GetMoneyInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            GetMoneyInjector.injectViewModel(activity, createGetMoneyViewModel());
            GetMoneyInjector.injectPriceTransformer(activity, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
            GetMoneyInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
        }
    }
}
