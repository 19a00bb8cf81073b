/*
 * Fills SosFragment's viewModelFactory field with an SosFragmentViewModel.Factory, which
 * SosViewModelFactoryImpl implements. Unlike the other injectors here, it implements
 * MembersInjector. injectMembers resolves the stored provider on each call and forwards the result
 * to the static injectViewModelFactory, which does the plain field assignment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import dagger.MembersInjector;

public final class SosFragment_MembersInjector implements MembersInjector<SosFragment> {
  private javax.inject.Provider<SosFragmentViewModel.Factory> viewModelFactoryProvider;

  public SosFragment_MembersInjector() {
  }

  public SosFragment_MembersInjector(
      javax.inject.Provider<SosFragmentViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SosFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SosFragment instance,
      SosFragmentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
