/*
 * Adapts PriceBreakdownViewModelFactory to the PriceBreakdownViewModel.Factory interface:
 * createViewModel returns the general ViewModel type by forwarding to
 * createPriceBreakdownViewModel, which passes the handle on to the wrapped factory. The static
 * create wraps one adapter in Dagger's InstanceFactory, whose get returns that same adapter each
 * time.
 */
package app.driver;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel;

public final class PriceBreakdownViewModelProvider implements PriceBreakdownViewModel.Factory {
    private final PriceBreakdownViewModelFactory viewModelFactory;

    /**
     * The constructor is package-private, so code outside this package gets an adapter only
     * through create.
     */
    PriceBreakdownViewModelProvider(PriceBreakdownViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public ViewModel createViewModel(
            SavedStateHandle savedStateHandle
    ) {
        return createPriceBreakdownViewModel(savedStateHandle);
    }

    public PriceBreakdownViewModel createPriceBreakdownViewModel(
            SavedStateHandle savedStateHandle
    ) {
        return viewModelFactory.createViewModel(savedStateHandle);
    }

    public static Provider<PriceBreakdownViewModel.Factory> create(PriceBreakdownViewModelFactory viewModelFactory) {
        return InstanceFactory.create(new PriceBreakdownViewModelProvider(viewModelFactory));
    }
}
