/*
 * Static setters that write dependencies into a MoneyLineRecordActivity: two RxJava schedulers, a
 * price formatter, a price transformer and a wallet repository. Each setter assigns one field and
 * does nothing else.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.ui.view.MoneyLineRecordActivity;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class MoneyLineRecordInjector
{
  /**
   * Both scheduler setters take the same Scheduler type, so the qualifier annotations tell the
   * injector which binding goes to androidScheduler and which to ioScheduler.
   */
  @AndroidMainThreadScheduler
  public static void injectAndroidScheduler(MoneyLineRecordActivity paramMoneyLineRecordActivity, Scheduler paramScheduler)
  {
    paramMoneyLineRecordActivity.androidScheduler = paramScheduler;
  }
  
  public static void injectCurrencyConfigHelper(MoneyLineRecordActivity paramMoneyLineRecordActivity, PriceFormatter paramPriceFormatter)
  {
    paramMoneyLineRecordActivity.currencyConfigHelper = paramPriceFormatter;
  }
  
  @IoScheduler
  public static void injectIoScheduler(MoneyLineRecordActivity paramMoneyLineRecordActivity, Scheduler paramScheduler)
  {
    paramMoneyLineRecordActivity.ioScheduler = paramScheduler;
  }
  
  /**
   * priceTransformer and currencyConfigHelper receive different types, PriceTransformer and
   * PriceFormatter, despite the similar roles their names suggest.
   */
  public static void injectPriceTransformer(MoneyLineRecordActivity paramMoneyLineRecordActivity, PriceTransformer paramPriceFormatter2)
  {
    paramMoneyLineRecordActivity.priceTransformer = paramPriceFormatter2;
  }
  
  public static void injectWalletRepository(MoneyLineRecordActivity paramMoneyLineRecordActivity, DriverWalletRepository paramWalletRepository2)
  {
    paramMoneyLineRecordActivity.walletRepository = paramWalletRepository2;
  }
}
