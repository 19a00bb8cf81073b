/*
 * Writes the given view-model factory into the dialog's viewModelFactory field so the dialog can
 * later build its view model from it; the one static setter keeps no state of its own.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog;

/******************************************************************************
模块功能说明:
- 主要处理 [AddPaymentMethodDialog] 对象的 ViewModelFactory 的注入。
******************************************************************************
*/
public final class AddPaymentMethodDialogMembersInjector {
  public static void setViewModelFactory(AddPaymentMethodDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
