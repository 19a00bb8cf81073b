/*
 * Sets three fields of a TopUpAmountDialogFragment: its view-model factory, its logger and its
 * price transformer, each through its own static setter. The factory type here is
 * TopUpAmountViewModel.Factory, whose newViewModel takes a SavedStateHandle, rather than the
 * ViewModelProvider.Factory used by the other dialogs.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpAmountViewModel;

/******************************************************************************
模块功能说明:
- 主要处理 [TopUpAmountDialogFragment] 对象的 ViewModelFactory、appLogger 及 priceTransformer 的注入。
******************************************************************************
*/
public final class TopUpAmountDialogFragmentMembersInjector {
  public static void setViewModelFactory(TopUpAmountDialogFragment instance,
      TopUpAmountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAppLogger(TopUpAmountDialogFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void setPriceTransformer(TopUpAmountDialogFragment instance,
      PriceTransformer priceTransformer) {
    instance.priceTransformer = priceTransformer;
  }
}
