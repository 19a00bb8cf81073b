package app.driver;

import com.garterio.app_common.paladin.module.OTPModule;

import dagger.Lazy;

/**
 * Sets OTPModule's injected fields, one setter per field, under the names
 * SmsVerificationPinComponentFactory calls.
 */
public final class OTPModule_MembersInjector {

    public static void injectHCaptchaVerifier(OTPModule instance, HCaptchaVerifier hCaptchaUtil) {
        instance.hCaptchaUtil = hCaptchaUtil;
    }

    public static void injectPhoneAuthHandler(OTPModule instance, PhoneAuthHandler otpSendCodeUseCase) {
        instance.otpSendCodeUseCase = otpSendCodeUseCase;
    }

    public static void injectOffBoardingRepository(OTPModule instance, OffBoardingRepository otpVerifyCodeUseCase) {
        instance.otpVerifyCodeUseCase = otpVerifyCodeUseCase;
    }

    public static void injectLazyDriverInfo(OTPModule instance, Lazy<DeliveryRequest> driverInfoProvider) {
        instance.driverInfoProvider = driverInfoProvider;
    }

    public static void injectLazyAppConfig(OTPModule instance, Lazy<DriverTripInfo> appConfigProvider) {
        instance.appConfigProvider = appConfigProvider;
    }

    public static void injectAppCoroutineDispatchers(OTPModule instance, CoroutineContextProvider appCoroutineDispatcher) {
        instance.appCoroutineDispatcher = appCoroutineDispatcher;
    }

    public static void injectLogger(OTPModule instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
