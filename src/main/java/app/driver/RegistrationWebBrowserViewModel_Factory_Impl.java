package app.driver;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements {@link RegistrationWebBrowserViewModel.Factory} by delegating to
 * {@link RegistrationWebBrowserViewModel_Factory}; the registration activity and fragment hand it the
 * SavedStateHandle through SavedStateProviderFactory.
 */
public final class RegistrationWebBrowserViewModel_Factory_Impl implements RegistrationWebBrowserViewModel.Factory {
    private final RegistrationWebBrowserViewModel_Factory delegateFactory;

    RegistrationWebBrowserViewModel_Factory_Impl(RegistrationWebBrowserViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return delegateFactory.get(handle);
    }

    @Override
    public ViewModel createBaseViewModel(SavedStateHandle handle) {
        return create(handle);
    }

    /** One factory instance, handed out by every get() of the returned provider. */
    public static Provider<RegistrationWebBrowserViewModel.Factory> create(RegistrationWebBrowserViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new RegistrationWebBrowserViewModel_Factory_Impl(delegateFactory));
    }
}
