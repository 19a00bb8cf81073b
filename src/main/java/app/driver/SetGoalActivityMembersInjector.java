/*
 * Static setters that write the price formatter and the view-model factory straight into
 * SetGoalActivity's fields; each only assigns, with no checks, so a null passes through.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.goal.SetGoalActivity;

public final class SetGoalActivityMembersInjector {
  public static void injectCurrencyConfigHelper(SetGoalActivity instance,
      PriceFormatter currencyConfigHelper) {
    instance.currencyConfigHelper = currencyConfigHelper;
  }

  public static void injectViewModelFactory(SetGoalActivity instance,
      SetGoalViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
