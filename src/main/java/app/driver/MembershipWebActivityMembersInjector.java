package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.app_common.web.membership.MembershipWebActivity;

import dagger.MembersInjector;

/**
 * Field setters for MembershipWebActivity; each one only assigns the given dependency to the
 * matching field.
 */
public final class MembershipWebActivityMembersInjector {
  public static void injectViewModelFactory(MembershipWebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensorTrackHandler(MembershipWebActivity instance,
      EventTracker sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectDriverAccountRepository(MembershipWebActivity instance,
      DriverAccountService driverAccountRepository) {
    instance.driverAccountRepository = driverAccountRepository;
  }

  public static void injectCurrencyConfigHelper(MembershipWebActivity instance,
      PriceFormatter currencyConfigHelper) {
    instance.currencyConfigHelper = currencyConfigHelper;
  }
}
