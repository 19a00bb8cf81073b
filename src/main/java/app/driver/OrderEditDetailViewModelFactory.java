package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new OrderEditDetailViewModel from the two providers on each get() call.
 */
public final class OrderEditDetailViewModelFactory implements lqh {
    private final lty<Triple3Holder> repositoryProvider;
    private final lty<ValueProvider> cashRepositoryProvider;

    public OrderEditDetailViewModelFactory(lty<Triple3Holder> repositoryProvider,
                                  lty<ValueProvider> cashRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cashRepositoryProvider = cashRepositoryProvider;
    }

    /**
     * Reads both providers and passes them to the view model in constructor order.
     */
    @Override
    public OrderEditDetailViewModel get() {
        return newInstance(repositoryProvider.get(), cashRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is built until get() runs.
     */
    public static OrderEditDetailViewModelFactory create(lty<Triple3Holder> repositoryProvider,
                                                   lty<ValueProvider> cashRepositoryProvider) {
        return new OrderEditDetailViewModelFactory(repositoryProvider, cashRepositoryProvider);
    }

    /**
     * Builds the view model directly from instances.
     */
    public static OrderEditDetailViewModel newInstance(Triple3Holder repository,
                                                      ValueProvider cashRepository) {
        return new OrderEditDetailViewModel(repository, cashRepository);
    }
}
