/*
 * Assigns a PaymentMethodDialog's view-model factory and price transformer fields, with one static
 * method per field; each method sets only its own field and neither checks its argument.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog;

public final class PaymentMethodDialogMembersInjector {

  public static void injectViewModelFactory(PaymentMethodDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPriceTransformer(PaymentMethodDialog instance,
      PriceTransformer priceTransformer) {
    instance.priceTransformer = priceTransformer;
  }
}
