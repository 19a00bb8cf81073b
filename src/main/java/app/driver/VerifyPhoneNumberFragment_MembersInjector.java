package app.driver;

import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment;

/** Sets the injected members of VerifyPhoneNumberFragment, as ForgetPasswordComponentFactory calls them. */
public final class VerifyPhoneNumberFragment_MembersInjector {
    private VerifyPhoneNumberFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(VerifyPhoneNumberFragment instance, androidx.lifecycle.ViewModelProvider.Factory value) {
        instance.setViewModelFactory(value);
    }

    public static void injectHCaptchaVerifier(VerifyPhoneNumberFragment instance, HCaptchaVerifier value) {
        instance.setHCaptchaUtil(value);
    }

    public static void injectRemoteConfig(VerifyPhoneNumberFragment instance, KeyValueStore value) {
        instance.setFirebaseRemoteConfigProvider(value);
    }
}
