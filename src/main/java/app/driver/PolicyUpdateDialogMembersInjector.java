/*
 * Fills a PolicyUpdateDialog's viewModelFactory field. injectMembers pulls a factory from the held
 * provider and hands it to the static setter.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.main.policyupdate.PolicyUpdateDialog;

public final class PolicyUpdateDialogMembersInjector implements MembersInjector<PolicyUpdateDialog> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PolicyUpdateDialogMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PolicyUpdateDialog instance) {
    // The provider is asked on every injection, so injecting two dialogs queries it twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already has a factory can assign it without building an injector.
   */
  public static void injectViewModelFactory(PolicyUpdateDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
