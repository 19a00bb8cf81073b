package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity;

/**
 * Single setter for the activity's view-model factory.
 */
public final class PaymentMethodActivityMembersInjector implements MembersInjector<PaymentMethodActivity> {
  public static void injectViewModelFactory(PaymentMethodActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
