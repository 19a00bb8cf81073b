/*
 * Static setters that each place one dependency into a field of GetMoneyActivity: a logger, a
 * common configuration store, a price formatter, a driver account service, a price transformer and
 * the view model. Each setter only assigns, so the order of calls between them does not change the
 * outcome, and calling one again replaces the earlier value.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel;

public final class GetMoneyInjector
{
  public static void injectAppLogger(GetMoneyActivity paramGetMoneyActivity, DriverLogger paramLogger)
  {
    paramGetMoneyActivity.appLogger = paramLogger;
  }
  
  public static void injectCommonConfigProvider(GetMoneyActivity paramGetMoneyActivity, CommonConfigStore paramSettingsStore2)
  {
    paramGetMoneyActivity.commonConfigProvider = paramSettingsStore2;
  }
  
  /**
   * Field names differ from argument types here: currencyConfigHelper holds a PriceFormatter, just
   * as commonConfigProvider holds a CommonConfigStore and driverAccountRepository holds a
   * DriverAccountService.
   */
  public static void injectCurrencyConfigHelper(GetMoneyActivity paramGetMoneyActivity, PriceFormatter paramPriceFormatter)
  {
    paramGetMoneyActivity.currencyConfigHelper = paramPriceFormatter;
  }
  
  public static void injectDriverAccountRepository(GetMoneyActivity paramGetMoneyActivity, DriverAccountService paramDriverAccountService)
  {
    paramGetMoneyActivity.driverAccountRepository = paramDriverAccountService;
  }
  
  /**
   * The PriceTransformer is stored in the priceTransformer field.
   */
  public static void injectPriceTransformer(GetMoneyActivity paramGetMoneyActivity, PriceTransformer paramPriceFormatter2)
  {
    paramGetMoneyActivity.priceTransformer = paramPriceFormatter2;
  }
  
  public static void injectViewModel(GetMoneyActivity paramGetMoneyActivity, GetMoneyViewModel paramGetMoneyViewModel)
  {
    paramGetMoneyActivity.viewModel = paramGetMoneyViewModel;
  }
}
