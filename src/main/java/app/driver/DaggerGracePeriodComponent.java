/*
 * Builds the component that gives GracePeriodDetailFragment its ViewModel factory. The builder
 * takes the AppComponent, and the implementation's constructor wires a provider chain once. The
 * AppComponent's banner repository feeds a banner click resolver, and that resolver plus the
 * sensor tracker handler feed the GracePeriodDetailViewModel provider. inject() then hands the
 * fragment a MapViewModelFactory built around that provider.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import app.driver.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerGracePeriodComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder appComponent(AppComponent component) {
      // Null is rejected here, so a missing AppComponent fails at appComponent, not later.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public GracePeriodDetailComponent build() {
      // Throws if appComponent was skipped.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new GracePeriodComponentImpl(component);
    }
  }

  static final class GracePeriodComponentImpl implements GracePeriodDetailComponent {
    private final GracePeriodComponentImpl gracePeriodComponentImpl = this;

    /**
     * Assigned once in initialize(); the two AppComponent-backed providers declared below keep no
     * cached value, so each get() asks the AppComponent again.
     */
    private Provider<BannerRepository2> bannerRepositoryProvider;

    private Provider<BannerClickResolver> bannerUseCaseProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<GracePeriodDetailViewModel> gracePeriodDetailViewModelProvider;

    private GracePeriodComponentImpl(AppComponent component) {

      initialize(component);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfBaseViewModel() {
      // A map with a single entry, and the raw Provider cast lets the typed view-model provider
      // sit under Provider<ViewModel>; any other ViewModel class has no entry here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(GracePeriodDetailViewModel.class, (Provider) gracePeriodDetailViewModelProvider);
    }

    private MapViewModelFactory getMapViewModelFactory() {
      // A new map and factory are created each time a fragment is injected.
      return new MapViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent component) {
      this.bannerRepositoryProvider = new BannerRepositoryProvider(component);
      this.bannerUseCaseProvider = BannerClickResolverFactory.create(bannerRepositoryProvider);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(component);
      this.gracePeriodDetailViewModelProvider = GracePeriodDetailViewModelFactory.create(bannerUseCaseProvider, sensorTrackerHandlerProvider);
    }

    @Override
    public void inject(GracePeriodDetailFragment fragment) {
      injectGracePeriodDetailFragment(fragment);
    }

    private GracePeriodDetailFragment injectGracePeriodDetailFragment(
        GracePeriodDetailFragment instance) {
      // Only the view-model factory is set on the fragment here; the fragment gets it through the
      // members injector.
      GracePeriodDetailFragmentMembersInjector.injectViewModelFactory(instance, getMapViewModelFactory());
      return instance;
    }

    /**
     * Reads bannerRepository() from the AppComponent on every get() and throws if it is null.
     */
    static final class BannerRepositoryProvider implements Provider<BannerRepository2> {
      private final AppComponent component;

      BannerRepositoryProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BannerRepository2 get() {
        return Preconditions.checkNotNullFromComponent(component.bannerRepository());
      }
    }

    /**
     * Declared as Provider<EventSink> while get() returns EventTracker, which Java accepts as a
     * narrower return type, so EventTracker is a kind of EventSink.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
      private final AppComponent component;

      SensorTrackerHandlerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
      }
    }
  }
}
