package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment;

/**
 * Gives the fragment a generic ViewModelProvider.Factory rather than a view-model-specific factory
 * type.
 */
public final class DeliveryCodeFragmentInjector implements MembersInjector<DeliveryCodeFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<HelpMenuBuilder> helpMenuHelperProvider;

  public DeliveryCodeFragmentInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<HelpMenuBuilder> helpMenuHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpMenuHelperProvider = helpMenuHelperProvider;
  }

  @Override
  public void injectMembers(DeliveryCodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelpMenuHelper(instance, helpMenuHelperProvider.get());
  }

  /**
   * Injects the given {@link ViewModelProvider.Factory} into
   * the {@code viewModelFactory} property of the provided {@link DeliveryCodeFragment}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(DeliveryCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment gets a generic factory, so the view model it receives depends on how that
    // factory is bound.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link HelpMenuBuilder} into
   * the {@code helpMenuHelper} property of the provided {@link DeliveryCodeFragment}
   *
   * @param instance the member injection target to which the helper will be injected
   * @param helpMenuHelper the member (property) to be injected
   */
  public static void injectHelpMenuHelper(DeliveryCodeFragment instance,
      HelpMenuBuilder helpMenuHelper) {
    // A HelpMenuBuilder goes into a field named helpMenuHelper; assigned with no check.
    instance.helpMenuHelper = helpMenuHelper;
  }
}
