package app.driver;

import com.garterio.driver.login.forgetpassword.VerifyCodeFragment;

/** Sets the injected members of VerifyCodeFragment, as ForgetPasswordComponentFactory calls them. */
public final class VerifyCodeFragment_MembersInjector {
    private VerifyCodeFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(VerifyCodeFragment instance, androidx.lifecycle.ViewModelProvider.Factory value) {
        instance.setViewModelFactory(value);
    }

    public static void injectHCaptchaVerifier(VerifyCodeFragment instance, HCaptchaVerifier value) {
        instance.setHCaptchaUtil(value);
    }
}
