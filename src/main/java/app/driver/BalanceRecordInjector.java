/*
 * Dagger members injector for BalanceRecordFragment: it keeps a provider of
 * ViewModelProvider.Factory and, on each injectMembers call, fetches a factory and writes it into
 * the fragment's viewModelFactory field through the static setter.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordFragment;

public final class BalanceRecordInjector
  implements MembersInjector<BalanceRecordFragment>
{
  private final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public BalanceRecordInjector(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BalanceRecordFragment instance) {
    // get() runs on every injection, so each fragment receives whatever instance the provider
    // hands out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BalanceRecordFragment paramBalanceRecordFragment, androidx.lifecycle.ViewModelProvider.Factory paramViewModelFactory)
  {
    paramBalanceRecordFragment.viewModelFactory = paramViewModelFactory;
  }
}
