/*
 * Implements TopUpAmountViewModel.Factory by passing each SavedStateHandle straight to a
 * TopUpAmountViewModelFactoryProvider, which supplies the remaining dependencies. create wraps one
 * such object in an InstanceFactory, a Provider that returns that same object every time.
 */
package app.driver;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.dialog.topup.TopUpAmountViewModel;

/******************************************************************************
模块功能说明:
- 功能1：[TopUpAmountViewModel.Factory] 的实现，委托 [TopUpAmountViewModelFactoryProvider] 创建 ViewModel。
******************************************************************************
*/
public final class TopUpAmountViewModelFactoryImpl implements TopUpAmountViewModel.Factory {
  private final TopUpAmountViewModelFactoryProvider viewModelProvider;

  /**
   * Package-private constructor; code outside the package gets an instance through create.
   */
  TopUpAmountViewModelFactoryImpl(TopUpAmountViewModelFactoryProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public TopUpAmountViewModel newViewModel(SavedStateHandle savedStateHandle) {
    return viewModelProvider.createViewModel(savedStateHandle);
  }

  public static Provider<TopUpAmountViewModel.Factory> create(
      TopUpAmountViewModelFactoryProvider viewModelProvider) {
    return InstanceFactory.create(new TopUpAmountViewModelFactoryImpl(viewModelProvider));
  }
}
