/*
 * Dagger factory that assembles an HCaptchaVerifier from seven collaborators: logger, flag store,
 * config store, OTP code requester, captcha monitor, time provider and a Triple3Holder. The
 * instance holds only providers. get() delegates to provide(), which calls every provider anew and
 * hands the results to the static newInstance, so each call yields a new verifier. The static
 * create and newInstance methods reach the same two steps without an existing factory.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.HCaptchaMonitor;

import org.jetbrains.annotations.NotNull;

public final class HCaptchaHandlerFactory implements Factory {

  /**
   * Held as providers rather than values, so nothing is resolved until provide() runs.
   */
  @NotNull
  private final Provider<DriverLogger> appLoggerProvider;

  @NotNull
  private final Provider<FlagStore> flagStoreProvider;

  @NotNull
  private final Provider<CommonConfigStore> settingsStoreProvider;

  @NotNull
  private final Provider<OtpCodeRequester> otpCodeRequesterProvider;

  @NotNull
  private final Provider<HCaptchaMonitor> captchaMonitorProvider;

  @NotNull
  private final Provider<TimeProvider> timeProviderProvider;

  @NotNull
  private final Provider<Triple3Holder> triple3HolderProvider;

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Arguments are stored by position, and some parameter names differ from their types: the
   * OtpCodeRequester arrives as localization and the TimeProvider as dateFormatterResolver.
   */
  public HCaptchaHandlerFactory(
          @NotNull Provider<DriverLogger> appLogger,
          @NotNull Provider<FlagStore> feature,
          @NotNull Provider<CommonConfigStore> settings,
          @NotNull Provider<OtpCodeRequester> localization,
          @NotNull Provider<HCaptchaMonitor> captchaMonitor,
          @NotNull Provider<TimeProvider> dateFormatterResolver,
          @NotNull Provider<Triple3Holder> configProvider
  ) {
    this.appLoggerProvider = appLogger;
    this.flagStoreProvider = feature;
    this.settingsStoreProvider = settings;
    this.otpCodeRequesterProvider = localization;
    this.captchaMonitorProvider = captchaMonitor;
    this.timeProviderProvider = dateFormatterResolver;
    this.triple3HolderProvider = configProvider;
  }

  @NotNull
  public HCaptchaVerifier provide() {
    // Provider calls run left to right in declaration order, so a provider that throws stops the
    // build before later ones are asked.
    return newInstance(
            appLoggerProvider.get(),
            flagStoreProvider.get(),
            settingsStoreProvider.get(),
            otpCodeRequesterProvider.get(),
            captchaMonitorProvider.get(),
            timeProviderProvider.get(),
            triple3HolderProvider.get()
    );
  }

  @NotNull
  public static HCaptchaHandlerFactory create(
          @NotNull Provider<DriverLogger> appLogger,
          @NotNull Provider<FlagStore> feature,
          @NotNull Provider<CommonConfigStore> settings,
          @NotNull Provider<OtpCodeRequester> localization,
          @NotNull Provider<HCaptchaMonitor> captchaMonitor,
          @NotNull Provider<TimeProvider> dateFormatterResolver,
          @NotNull Provider<Triple3Holder> configProvider
  ) {
    // Equivalent to calling the constructor directly, with the providers kept in the same order.
    return new HCaptchaHandlerFactory(
            appLogger,
            feature,
            settings,
            localization,
            captchaMonitor,
            dateFormatterResolver,
            configProvider
    );
  }

  @NotNull
  public static HCaptchaVerifier newInstance(
          @NotNull DriverLogger appLogger,
          @NotNull FlagStore feature,
          @NotNull CommonConfigStore settings,
          @NotNull OtpCodeRequester localization,
          @NotNull HCaptchaMonitor captchaMonitor,
          @NotNull TimeProvider dateFormatterResolver,
          @NotNull Triple3Holder configProvider
  ) {
    // Passes each collaborator straight through, so the verifier receives exactly what the
    // providers returned.
    return new HCaptchaVerifier(
            appLogger,
            feature,
            settings,
            localization,
            captchaMonitor,
            dateFormatterResolver,
            configProvider
    );
  }
}
