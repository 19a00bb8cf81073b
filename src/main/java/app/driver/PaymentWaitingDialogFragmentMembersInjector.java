/*
 * Fills two fields of a PaymentWaitingDialogFragment, its view-model factory and its logger,
 * through separate static setters. Nothing is checked or kept here, so a null argument simply
 * leaves the field null.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingDialogFragment;

/******************************************************************************
模块功能说明:
- 主要处理 [PaymentWaitingDialogFragment] 对象的 ViewModelFactory 及 appLogger 的注入。
******************************************************************************
*/
public final class PaymentWaitingDialogFragmentMembersInjector {
  public static void setViewModelFactory(PaymentWaitingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAppLogger(PaymentWaitingDialogFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
