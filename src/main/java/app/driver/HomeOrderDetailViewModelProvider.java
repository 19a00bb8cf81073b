/*
 * Adapts HomeOrderDetailViewModelFactory to the HomeOrderDetailViewModel.Factory interface:
 * createViewModel returns the general ViewModel type and forwards to
 * createHomeOrderDetailViewModel, which passes the same SavedStateHandle to the wrapped factory.
 * The static create wraps one new adapter in Dagger's InstanceFactory, whose get returns that same
 * adapter every time.
 */
package app.driver;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;

public final class HomeOrderDetailViewModelProvider implements HomeOrderDetailViewModel.Factory {
    private final HomeOrderDetailViewModelFactory detailComponent;

    /**
     * The constructor is package-private, so code outside this package obtains an adapter only
     * through create.
     */
    HomeOrderDetailViewModelProvider(HomeOrderDetailViewModelFactory homeOrderDetailComponent) {
        this.detailComponent = homeOrderDetailComponent;
    }

    @Override
    public ViewModel createViewModel(
            SavedStateHandle savedStateHandle
    ) {
        return createHomeOrderDetailViewModel(savedStateHandle);
    }

    public HomeOrderDetailViewModel createHomeOrderDetailViewModel(
            SavedStateHandle savedStateHandle
    ) {
        return detailComponent.createViewModel(savedStateHandle);
    }

    public static Provider<HomeOrderDetailViewModel.Factory> create(
            HomeOrderDetailViewModelFactory homeOrderDetailComponent
    ) {
        return InstanceFactory.create(new HomeOrderDetailViewModelProvider(homeOrderDetailComponent));
    }
}
