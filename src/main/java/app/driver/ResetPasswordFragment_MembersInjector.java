package app.driver;

import com.garterio.driver.login.forgetpassword.ResetPasswordFragment;

/** Sets the injected members of ResetPasswordFragment, as ForgetPasswordComponentFactory calls them. */
public final class ResetPasswordFragment_MembersInjector {
    private ResetPasswordFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(ResetPasswordFragment instance, androidx.lifecycle.ViewModelProvider.Factory value) {
        instance.setViewModelFactory(value);
    }
}
