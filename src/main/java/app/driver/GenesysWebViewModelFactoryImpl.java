package app.driver;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.app_common.web.genesys.GenesysWebViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements {@link GenesysWebViewModel.Factory} by delegating to {@link GenesysWebViewModelFactory};
 * the screen hands it the SavedStateHandle through SavedStateProviderFactory.
 */
public final class GenesysWebViewModelFactoryImpl implements GenesysWebViewModel.Factory {
    private final GenesysWebViewModelFactory delegateFactory;

    GenesysWebViewModelFactoryImpl(GenesysWebViewModelFactory delegateFactory) {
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
    public static Provider<GenesysWebViewModel.Factory> create(GenesysWebViewModelFactory delegateFactory) {
        return InstanceFactory.create(new GenesysWebViewModelFactoryImpl(delegateFactory));
    }
}
