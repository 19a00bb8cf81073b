/*
 * Produces OrderEditDetailViewModel instances from a Triple3Holder provider and a ValueProvider
 * provider. get resolves both, holder first, and hands them to newInstance, which calls the view
 * model constructor. create is the static way to build the factory.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderEditDetailViewModelFactory implements Factory {
    private final Provider<Triple3Holder> repositoryProvider;
    private final Provider<ValueProvider> cashRepositoryProvider;

    public OrderEditDetailViewModelFactory(Provider<Triple3Holder> repositoryProvider,
                                  Provider<ValueProvider> cashRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cashRepositoryProvider = cashRepositoryProvider;
    }

    @Override
    public OrderEditDetailViewModel get() {
        // Builds a new view model on every call. Both dependencies are fetched at this point, not
        // when the factory is built.
        return newInstance(repositoryProvider.get(), cashRepositoryProvider.get());
    }

    public static OrderEditDetailViewModelFactory create(Provider<Triple3Holder> repositoryProvider,
                                                   Provider<ValueProvider> cashRepositoryProvider) {
        return new OrderEditDetailViewModelFactory(repositoryProvider, cashRepositoryProvider);
    }

    /**
     * Argument order follows the OrderEditDetailViewModel constructor: holder first, then the
     * value provider.
     */
    public static OrderEditDetailViewModel newInstance(Triple3Holder repository,
                                                      ValueProvider cashRepository) {
        return new OrderEditDetailViewModel(repository, cashRepository);
    }
}
