/*
 * Hand-written wiring that gives the balance record fragment its view model factory. builder()
 * returns a builder that needs an AppComponent before build(), which creates the component
 * implementation. The implementation wraps four services taken from the AppComponent in providers,
 * passes those providers to BalanceRecordViewModelFactory.create, and on each inject call puts a
 * map-based view model factory into the fragment. Each supplier forwards every get() to the
 * matching AppComponent accessor and checks the result with
 * Preconditions.checkNotNullFromComponent.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Only builder() is exposed statically; the nested builder and implementation do the work.
 */
public final class BalanceRecordComponent {

  /** Creates a builder for the balance record fragment component. */
  public static BalanceRecordFragmentComponent.BalanceRecordFragmentComponentFactory builder() {
    // Returned as the factory interface, so callers chain withComponent(...) and then build();
    // build() on a fresh builder hits the requirement check.
    return new BalanceRecordComponentBuilder();
  }

  /** Builder for balance record component. */
  static final class BalanceRecordComponentBuilder
      implements BalanceRecordFragmentComponent.BalanceRecordFragmentComponentFactory {
    /**
     * Stays null until setAppComponent runs; a second call replaces the earlier component.
     */
    private AppComponent appComponent;

    private BalanceRecordComponentBuilder() {
    }

    public BalanceRecordComponentBuilder setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BalanceRecordFragmentComponent.BalanceRecordFragmentComponentFactory withComponent(
        AppComponent appComponent) {
      // Returns this same builder, so chained calls keep acting on one instance.
      return setAppComponent(appComponent);
    }

    @Override
    public BalanceRecordFragmentComponent build() {
      // Guards against build() being reached before withComponent(...) supplied the AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() makes a new implementation with its own providers over the same
      // AppComponent.
      return new BalanceRecordComponentImpl(appComponent);
    }
  }

  /** Implementation of balance record component. */
  static final class BalanceRecordComponentImpl
      implements BalanceRecordFragmentComponent {
    private final BalanceRecordComponentImpl selfComponent;

    private Provider<DriverWalletRepository> walletRepositoryProvider;

    private Provider<PriceTransformer> priceTransformerProvider;

    private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

    private Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;

    /**
     * Assigned last in initialize, from the four providers above; the view model map uses it as
     * the provider for BalanceRecordViewModel.
     */
    private Provider balanceRecordViewModelProvider;

    private BalanceRecordComponentImpl(AppComponent appComponentParam) {
      this.selfComponent = this;
      // Must run in the constructor, because createViewModelFactory reads
      // balanceRecordViewModelProvider, which is null until initialize assigns it.
      initialize(appComponentParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviderMap() {
      // The map has one key, BalanceRecordViewModel.class, mapped to its provider.
      return ImmutableMap.of(
          BalanceRecordViewModel.class, balanceRecordViewModelProvider);
    }

    private MapViewModelFactory createViewModelFactory() {
      // A new map and factory are made on each call, all backed by the same provider.
      return new MapViewModelFactory(getViewModelProviderMap());
    }

    private void initialize(final AppComponent appComponentParam) {
      // The suppliers only keep the AppComponent; nothing is fetched from it until a get() call.
      this.walletRepositoryProvider = new WalletRepositorySupplier(appComponentParam);
      this.deliveryPlusRepositoryProvider = new DeliveryPlusRepositorySupplier(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
      this.priceTransformerProvider = new PriceTransformerSupplier(appComponentParam);
      // Receives the providers themselves, not their values, in the order wallet, delivery plus,
      // dispatchers, price.
      this.balanceRecordViewModelProvider = BalanceRecordViewModelFactory.create(walletRepositoryProvider, deliveryPlusRepositoryProvider, appCoroutineDispatchersProvider, priceTransformerProvider);
    }

    @Override
    public void inject(BalanceRecordFragment balanceRecordFragment) {
      // The returned fragment is ignored; injection changes the instance in place.
      injectBalanceRecordFragment(balanceRecordFragment);
    }

    private BalanceRecordFragment injectBalanceRecordFragment(
        BalanceRecordFragment instance) {
      // Each injection hands the fragment a newly built factory.
      BalanceRecordInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /** Supplier for wallet repository. */
    static final class WalletRepositorySupplier
        implements Provider<DriverWalletRepository> {
      private final AppComponent appComponent;

      WalletRepositorySupplier(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DriverWalletRepository get() {
        // Delegates to the provide method, which calls the AppComponent again on every get() with
        // no caching in this class.
        return provideWalletRepository();
      }

      public DriverWalletRepository provideWalletRepository() {
        return Preconditions.checkNotNullFromComponent(
            this.appComponent.walletRepository());
      }
    }

    /** Supplier for app coroutine dispatchers. */
    static final class AppCoroutineDispatchersSupplier
        implements Provider<CoroutineContextProvider> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersSupplier(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CoroutineContextProvider get() {
        // Same pattern: no caching here, each get() asks the AppComponent.
        return provideAppCoroutineDispatchers();
      }

      public CoroutineContextProvider provideAppCoroutineDispatchers() {
        return Preconditions.checkNotNullFromComponent(
            this.appComponent.appCoroutineDispatchers());
      }
    }

    /** Supplier for price formatter. */
    static final class PriceTransformerSupplier
        implements Provider<PriceTransformer> {
      private final AppComponent appComponent;

      PriceTransformerSupplier(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PriceTransformer get() {
        // Same pattern: no caching here, each get() asks the AppComponent.
        return providePriceTransformer();
      }

      public PriceTransformer providePriceTransformer() {
        return Preconditions.checkNotNullFromComponent(
            this.appComponent.priceTransformer());
      }
    }

    /** Supplier for delivery plus repository. */
    static final class DeliveryPlusRepositorySupplier
        implements Provider<DeliveryModeRepository> {
      private final AppComponent appComponent;

      DeliveryPlusRepositorySupplier(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DeliveryModeRepository get() {
        // Same pattern: no caching here, each get() asks the AppComponent.
        return provideDeliveryPlusRepository();
      }

      public DeliveryModeRepository provideDeliveryPlusRepository() {
        return Preconditions.checkNotNullFromComponent(
            this.appComponent.deliveryPlusRepository());
      }
    }
  }
}
