package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment;

/**
 * Three setters: price formatter, factory and logger. Each writes one field without checks.
 */
public final class MyWalletGlobalFragment_MembersInjector {
  public static void injectPriceTransformer(MyWalletGlobalFragment instance,
      PriceTransformer priceTransformer) {
    instance.priceTransformer = priceTransformer;
  }

  public static void injectViewModelFactory(MyWalletGlobalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLogger(MyWalletGlobalFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
