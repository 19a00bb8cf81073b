package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Field setter for GracePeriodDetailFragment; it only assigns the given view model factory.
 */
public final class GracePeriodDetailFragmentMembersInjector implements MembersInjector<GracePeriodDetailFragment> {
  public static void injectViewModelFactory(GracePeriodDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
