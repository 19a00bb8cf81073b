/*
 * Stores a view-model factory in a PaymentMethodActivity field by plain assignment, which must run
 * before the activity reads it.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity;

public final class PaymentMethodActivityMembersInjector {
  public static void injectViewModelFactory(PaymentMethodActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
