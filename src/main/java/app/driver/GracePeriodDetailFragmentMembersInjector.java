/*
 * Dagger members injector that fills the view-model factory field of a GracePeriodDetailFragment.
 * create stores a provider, and each injectMembers call takes one factory from it and passes it to
 * the static setter.
 */
package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class GracePeriodDetailFragmentMembersInjector implements MembersInjector<GracePeriodDetailFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GracePeriodDetailFragmentMembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GracePeriodDetailFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GracePeriodDetailFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GracePeriodDetailFragment instance) {
    // The provider is queried on every injection, so fragments share one factory only if the
    // provider keeps returning the same object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GracePeriodDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
