/*
 * Injects a failed-reason activity's single view-model factory field, taken from a provider each
 * time injectMembers runs.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity;

public final class RecordPodFailedReasonActivityMembersInjector implements MembersInjector<RecordPodFailedReasonActivity> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecordPodFailedReasonActivityMembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RecordPodFailedReasonActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static form for when the factory instance is already in hand; it overwrites any earlier value.
   */
  public static void injectViewModelFactory(RecordPodFailedReasonActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
