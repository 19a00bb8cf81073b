package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.ui.view.IncomeFragment;

/**
 * Static setters that assign the time provider, price formatter and view-model factory to an
 * IncomeFragment.
 */
public final class IncomeFragmentInjector
{
  /**
   * IncomeAdapter reads the current time provider when building calendars.
   */
  public static void injectCurrentTimeProvider(IncomeFragment paramIncomeFragment, TimeProvider paramTimeProvider)
  {
    paramIncomeFragment.currentTimeProvider = paramTimeProvider;
  }
  
  public static void injectPriceTransformer(IncomeFragment paramIncomeFragment, PriceTransformer paramPriceFormatter2)
  {
    paramIncomeFragment.priceTransformer = paramPriceFormatter2;
  }
  
  public static void injectViewModelFactory(IncomeFragment paramIncomeFragment, androidx.lifecycle.ViewModelProvider.Factory paramViewModelFactory)
  {
    paramIncomeFragment.viewModelFactory = paramViewModelFactory;
  }
}
