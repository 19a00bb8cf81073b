package app.driver;

import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity;

/** Sets the injected members of ForgetPassWordActivity, as ForgetPasswordComponentFactory calls them. */
public final class ForgetPassWordActivity_MembersInjector {
    private ForgetPassWordActivity_MembersInjector() {
    }

    public static void injectViewModelFactory(ForgetPassWordActivity instance, androidx.lifecycle.ViewModelProvider.Factory value) {
        instance.setViewModelFactory(value);
    }

    public static void injectRemoteConfig(ForgetPassWordActivity instance, KeyValueStore value) {
        instance.setFirebaseRemoteConfigProvider(value);
    }
}
