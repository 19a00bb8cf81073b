/*
 * Sets the view model factory field on a SameDayPODSignatureOptionFragment; the field must be
 * public to be assigned from this package.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPODSignatureOptionFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPODSignatureOptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
