/*
 * Dagger members injector for OnboardingActivity. injectMembers() pulls a
 * ViewModelProvider.Factory and a DriverLogger from providers and assigns them straight into the
 * activity's fields via the two static helpers. The helpers can also be called on their own for a
 * single field.
 */
package app.driver;

import com.garterio.global.driver.onboarding.OnboardingActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;

    public OnboardingActivity_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            javax.inject.Provider<DriverLogger> appLoggerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // The view model factory is assigned before the logger. Each injection resolves fresh
        // values from the providers.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppLogger(instance, appLoggerProvider.get());
    }

    /**
     * Writes the field directly, so OnboardingActivity.viewModelFactory must stay non-private for
     * this to compile.
     */
    public static void injectViewModelFactory(OnboardingActivity onboardingActivity, ViewModelProvider.Factory factory) {
        onboardingActivity.viewModelFactory = factory;
    }

    /**
     * Direct field write; OnboardingActivity.appLogger must likewise be visible within this code.
     */
    public static void injectAppLogger(OnboardingActivity onboardingActivity, DriverLogger appLogger5) {
        onboardingActivity.appLogger = appLogger5;
    }
}
