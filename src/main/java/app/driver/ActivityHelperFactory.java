/*
 * Builds a VehicleChangeCaptchaHandler for Dagger from two providers, the fragment activity and
 * the hCaptcha verifier. get, the Factory entry point, delegates to provideHelper, which pulls one
 * value from each provider at call time and hands them to newHelper. newHelper constructs a new
 * handler on every call, so nothing is cached in this class.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHelperFactory implements Factory {
    /**
     * Read only inside provideHelper, so the activity is looked up on each request rather than
     * when the factory is built.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<HCaptchaVerifier> verifierProvider;

    public ActivityHelperFactory(Provider<FragmentActivity> activityProvider, Provider<HCaptchaVerifier> verifierProvider) {
        this.activityProvider = activityProvider;
        this.verifierProvider = verifierProvider;
    }

    @Override
    public Object get() {
        return provideHelper();
    }

    /**
     * Creates a new creator.
     */
    public static ActivityHelperFactory create(
            Provider<FragmentActivity> activityProvider, Provider<HCaptchaVerifier> verifierProvider) {
        return new ActivityHelperFactory(activityProvider, verifierProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public VehicleChangeCaptchaHandler provideHelper() {
        return newHelper(activityProvider.get(), verifierProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static VehicleChangeCaptchaHandler newHelper(
            FragmentActivity activity, HCaptchaVerifier hCaptchaVerifier) {
        return new VehicleChangeCaptchaHandler(activity, hCaptchaVerifier);
    }
}
