/*
 * Adapts a DriverKitCheckDetailViewModelBuilder to the DriverKitCheckDetailViewModel.Factory
 * interface, so a caller that holds only a SavedStateHandle can get a view model. createViewModel
 * and createBaseViewModel both forward the handle to the one builder. create() wraps a new adapter
 * in an InstanceFactory, whose get() returns that same adapter each time.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel;

public final class DriverKitCheckDetailViewModelFactoryImpl implements DriverKitCheckDetailViewModel.Factory {
  private final DriverKitCheckDetailViewModelBuilder builder;

  DriverKitCheckDetailViewModelFactoryImpl(DriverKitCheckDetailViewModelBuilder builder) {
    this.builder = builder;
  }

  public DriverKitCheckDetailViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return builder.createViewModel(savedStateHandle);
  }

  public static Provider<DriverKitCheckDetailViewModel.Factory> create(
      DriverKitCheckDetailViewModelBuilder builder) {
    return InstanceFactory.create(new DriverKitCheckDetailViewModelFactoryImpl(builder));
  }

  @Override
  public ViewModel createBaseViewModel(SavedStateHandle savedStateHandle) {
    return createViewModel(savedStateHandle);
  }
}
