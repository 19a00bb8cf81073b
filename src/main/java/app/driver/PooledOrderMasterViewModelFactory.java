/*
 * Dagger factory for PooledOrderMasterViewModel that keeps providers for a Triple3Holder, an
 * OrderDetailQuery and a RefreshStateHolder. Each get or createViewModel call fetches one value
 * from each provider, in that order, and builds a new view model, so no instance is cached here.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_record.mvvm.sameday.viewmodel.PooledOrderMasterViewModel;

public final class PooledOrderMasterViewModelFactory implements Factory {
    private final Provider<Triple3Holder> dispatchersProvider;
    private final Provider<OrderDetailQuery> repositoryProvider;
    private final Provider<RefreshStateHolder> useCaseProvider;

    @Override
    public Object get() {
        // Returns the view model as Object because the raw Factory type is used.
        return createViewModel();
    }
    
    public PooledOrderMasterViewModelFactory(Provider<Triple3Holder> dispatchersProvider, Provider<OrderDetailQuery> repositoryProvider, Provider<RefreshStateHolder> useCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }
    
    public PooledOrderMasterViewModel createViewModel() {
        return newInstance(this.dispatchersProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
    }
    
    public static PooledOrderMasterViewModelFactory create(Provider<Triple3Holder> dispatchersProvider, Provider<OrderDetailQuery> repositoryProvider, Provider<RefreshStateHolder> useCaseProvider) {
        return new PooledOrderMasterViewModelFactory(dispatchersProvider, repositoryProvider, useCaseProvider);
    }
    
    /**
     * Builds the view model from values already in hand; the argument order follows the
     * constructor.
     */
    public static PooledOrderMasterViewModel newInstance(Triple3Holder dispatchers, OrderDetailQuery repository, RefreshStateHolder useCase) {
        return new PooledOrderMasterViewModel(dispatchers, repository, useCase);
    }
}
