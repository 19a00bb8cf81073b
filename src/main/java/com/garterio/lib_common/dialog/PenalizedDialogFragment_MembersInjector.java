/*
 * Fills the view model factory field of a PenalizedDialogFragment for Dagger, either from the held
 * provider through injectMembers or directly through the static setter.
 */
package com.garterio.lib_common.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;
public final class PenalizedDialogFragment_MembersInjector implements MembersInjector<PenalizedDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PenalizedDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PenalizedDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PenalizedDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PenalizedDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PenalizedDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes straight to the field, so that field must be reachable from this package; a null
    // argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
