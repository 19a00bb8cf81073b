/*
 * Assembles the objects that the delivery-code fragment needs, taking them from an AppComponent.
 * The Builder requires an AppComponent, and build() passes it to DeliveryCodeComponentImpl. The
 * impl creates its providers once, in its constructor. Each inject call then builds a new
 * view-model factory and a new HelpMenuBuilder and hands both to the fragment through
 * DeliveryCodeFragmentInjector. The two nested provider classes fetch their store from the
 * AppComponent on every get() and keep no copy.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment;
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class DeliveryCodeComponent {
  /** Returns a new {@link DeliveryCodeFragmentComponent.DeliveryCodeComponentBuilder}. */
  public static DeliveryCodeFragmentComponent.DeliveryCodeComponentBuilder builder() {
    // Callers must bind an AppComponent on the returned builder before calling build(), or build()
    // fails.
    return new Builder();
  }

  static final class Builder implements DeliveryCodeFragmentComponent.DeliveryCodeComponentBuilder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public DeliveryCodeFragmentComponent.DeliveryCodeComponentBuilder bindAppComponent(AppComponent appComponent) {
      // Delegates to bindAppComponent2, which returns the concrete Builder type so chained calls
      // can still reach its own methods.
      return bindAppComponent2(appComponent);
    }

    @Override
    @Deprecated
    public DeliveryCodeFragmentComponent.DeliveryCodeComponentBuilder bindActivityModule(ActivityModule activityModule) {
      return bindActivityModule2(activityModule);
    }

    public Builder bindAppComponent2(AppComponent appComponent) {
      // A null component is rejected here rather than later in build(); binding twice keeps the
      // last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    public Builder bindActivityModule2(ActivityModule activityModule) {
      // The module is only null-checked and never stored, so it has no effect on what build()
      // produces.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public DeliveryCodeFragmentComponent build() {
      // Fails when bindAppComponent was never called, so an impl is never created with a null
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryCodeComponentImpl(appComponent);
    }
  }

  static final class DeliveryCodeComponentImpl implements DeliveryCodeFragmentComponent {
    private final AppComponent appComponent;

    private final DeliveryCodeComponentImpl self = this;

    /**
     * Assigned once in initialize and then shared by every inject call on this instance.
     */
    private Provider<DeliveryCodeViewModel> deliveryCodeViewModelProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<StringStore> apiRouteProvider;

    private DeliveryCodeComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Must run in the constructor, because viewModelProviders reads
      // deliveryCodeViewModelProvider and Guava's ImmutableMap rejects a null value.
      initialize(appComponentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The raw cast is needed because Provider is invariant; a Provider of the subclass cannot be
      // stored as a Provider of ViewModel without it.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DeliveryCodeViewModel.class, ((Provider) deliveryCodeViewModelProvider));
    }

    private MapViewModelFactory viewModelFactory() {
      // Builds a new factory on each call, backed by a one-entry map that keys
      // DeliveryCodeViewModel.class to its provider.
      return new MapViewModelFactory(viewModelProviders());
    }

    private ResourceResolver contextModule() {
      // Fails if the AppComponent returns a null context instead of passing null on to
      // ResourceResolver.
      return new ResourceResolver(Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    private HelpMenuBuilder deliveryCodeRepository() {
      // Builds a new instance on each call, reading all six dependencies from the AppComponent at
      // that moment, and each one is null-checked first.
      return new HelpMenuBuilder(contextModule(), Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.regionConfigRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam) {
      this.commonConfigProvider = new CommonConfigProviderFactory(appComponentParam);
      this.apiRouteProvider = new ApiRouteProviderFactory(appComponentParam);
      // The view-model provider receives the two providers rather than the stores they return.
      this.deliveryCodeViewModelProvider = DeliveryCodeViewModelFactory.create(commonConfigProvider, apiRouteProvider);
    }

    @Override
    public void inject(DeliveryCodeFragment fragment) {
      injectFragment(fragment);
    }

    private DeliveryCodeFragment injectFragment(DeliveryCodeFragment instance) {
      // Each call injects new factory and helper instances, so two fragments never share them.
      DeliveryCodeFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      DeliveryCodeFragmentInjector.injectHelpMenuHelper(instance, deliveryCodeRepository());
      return instance;
    }

    /**
     * Each get() asks the AppComponent again and fails if it returns null.
     */
    static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return commonConfig();
      }

      public CommonConfigStore commonConfig() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Works the same way as CommonConfigProviderFactory, but for the route store.
     */
    static final class ApiRouteProviderFactory implements Provider<StringStore> {
      private final AppComponent appComponent;

      ApiRouteProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StringStore get() {
        return apiRouteProvider();
      }

      public StringStore apiRouteProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
      }
    }
  }
}
