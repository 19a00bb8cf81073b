/*
 * Static setters that each write one dependency straight into a field of BasePaymentActivity; this
 * class holds no state and implements no injector interface, so a caller must invoke every setter
 * itself.
 */
package app.driver;

import com.garterio.app_common.activity.BasePaymentActivity;

import dagger.MembersInjector;

public final class BasePaymentActivityMembersInjector {
  /**
   * The activity lives in another package, so each field written here has to be public.
   */
  public static void injectFlavorSpecificPaymentCheckUtil(BasePaymentActivity instance,
      FlavorSpecificPaymentCheckUtil flavorSpecificPaymentCheckUtil) {
    instance.flavorSpecificPaymentCheckUtil = flavorSpecificPaymentCheckUtil;
  }

  public static void injectAppLogger(BasePaymentActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectAppCoroutineDispatchers(BasePaymentActivity instance,
      Triple3Holder appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
