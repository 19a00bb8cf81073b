package app.driver;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements {@link HelpCenterWebViewModel.Factory} by delegating to {@link HelpCenterWebViewModelFactory};
 * the screen hands it the SavedStateHandle through SavedStateProviderFactory.
 */
public final class HelpCenterWebViewModelFactoryImpl implements HelpCenterWebViewModel.Factory {
    private final HelpCenterWebViewModelFactory delegateFactory;

    HelpCenterWebViewModelFactoryImpl(HelpCenterWebViewModelFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return delegateFactory.createViewModel(handle);
    }

    @Override
    public ViewModel createBaseViewModel(SavedStateHandle handle) {
        return create(handle);
    }

    /** One factory instance, handed out by every get() of the returned provider. */
    public static Provider<HelpCenterWebViewModel.Factory> create(HelpCenterWebViewModelFactory delegateFactory) {
        return InstanceFactory.create(new HelpCenterWebViewModelFactoryImpl(delegateFactory));
    }
}
