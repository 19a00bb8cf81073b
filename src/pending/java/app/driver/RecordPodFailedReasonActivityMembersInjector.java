package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity;

/**
 * Writes the factory into the activity's field without any check.
 */
public final class RecordPodFailedReasonActivityMembersInjector implements MembersInjector<RecordPodFailedReasonActivity> {
  public static void injectViewModelFactory(RecordPodFailedReasonActivity instance,
      ViewModelProvider.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
