package app.driver;

import com.garterio.app_common.activity.BasePaymentActivity;

import dagger.MembersInjector;

/**
 * Field setters for BasePaymentActivity; each one assigns a dependency directly, so the fields
 * must be reachable from this package.
 */
public final class BasePaymentActivityMembersInjector implements MembersInjector<BasePaymentActivity> {
  public static void injectFlavorSpecificPaymentCheckUtil(BasePaymentActivity instance,
      FlavorSpecificPaymentCheckUtil flavorSpecificPaymentCheckUtil) {
    instance.flavorSpecificPaymentCheckUtil = flavorSpecificPaymentCheckUtil;
  }

  public static void injectAppLogger(BasePaymentActivity instance, AppLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectAppCoroutineDispatchers(BasePaymentActivity instance,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
