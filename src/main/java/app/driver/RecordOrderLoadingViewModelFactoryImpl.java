/*
 * Exposes a RecordOrderLoadingViewModelBuilder through the RecordOrderLoadingViewModel.Factory
 * interface. createViewModel and createBaseViewModel both pass the caller's SavedStateHandle to
 * the wrapped builder, and createBaseViewModel widens the result to ViewModel. create() wraps a
 * new adapter in an InstanceFactory, so every get() on the returned Provider yields that same
 * adapter.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel;

public final class RecordOrderLoadingViewModelFactoryImpl implements RecordOrderLoadingViewModel.Factory {
  private final RecordOrderLoadingViewModelBuilder builder;

  RecordOrderLoadingViewModelFactoryImpl(RecordOrderLoadingViewModelBuilder builder) {
    this.builder = builder;
  }

  public RecordOrderLoadingViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return builder.createViewModel(savedStateHandle);
  }

  public static Provider<RecordOrderLoadingViewModel.Factory> create(
      RecordOrderLoadingViewModelBuilder builder) {
    return InstanceFactory.create(new RecordOrderLoadingViewModelFactoryImpl(builder));
  }

  @Override
  public ViewModel createBaseViewModel(SavedStateHandle savedStateHandle) {
    return createViewModel(savedStateHandle);
  }
}
