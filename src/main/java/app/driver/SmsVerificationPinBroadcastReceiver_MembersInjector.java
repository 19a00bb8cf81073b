package app.driver;

import dagger.MembersInjector;

import com.garterio.common_android.sms.SmsVerificationPinBroadcastReceiver;

/**
 * Sets fields on an already-built receiver; it cannot go through a constructor because the system
 * instantiates it.
 */
public final class SmsVerificationPinBroadcastReceiver_MembersInjector {
  public static void injectSmsVerificationPinProvider(SmsVerificationPinBroadcastReceiver instance,
      SmsRetrieverHelper smsVerificationPinProvider) {
    instance.smsVerificationPinProvider = smsVerificationPinProvider;
  }

  public static void injectAppLogger(SmsVerificationPinBroadcastReceiver instance,
      DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
