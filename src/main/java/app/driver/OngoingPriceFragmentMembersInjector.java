/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of an
 * OngoingPriceFragment. The static method checks nothing, so whatever is passed, including null,
 * becomes the field value.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OngoingPriceFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(OngoingPriceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
