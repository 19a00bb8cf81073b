package app.driver;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.app_common.web.referral.ReferralProgramWebViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements {@link ReferralProgramWebViewModel.Factory} by delegating to
 * {@link ReferralProgramWebViewModelFactory}; the screen hands it the SavedStateHandle through
 * SavedStateProviderFactory.
 */
public final class ReferralProgramWebViewModelFactoryImpl implements ReferralProgramWebViewModel.Factory {
    private final ReferralProgramWebViewModelFactory delegateFactory;

    ReferralProgramWebViewModelFactoryImpl(ReferralProgramWebViewModelFactory delegateFactory) {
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
    public static Provider<ReferralProgramWebViewModel.Factory> create(ReferralProgramWebViewModelFactory delegateFactory) {
        return InstanceFactory.create(new ReferralProgramWebViewModelFactoryImpl(delegateFactory));
    }
}
