package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoadGoodsUseCase from the order detail use case and a DriverLogger.
 */
public final class LoadGoodsUseCaseFactory implements Factory {
    private final Provider<OrderDetailUseCase> actionProvider;

    private final Provider<DriverLogger> repositoryProvider;

    public LoadGoodsUseCaseFactory(Provider<OrderDetailUseCase> actionProvider,
                          Provider<DriverLogger> repositoryProvider) {
        this.actionProvider = actionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadGoodsUseCase get() {
        // Both dependencies are fetched anew on each get().
        return newInstance(actionProvider.get(), repositoryProvider.get());
    }

    public static LoadGoodsUseCaseFactory create(Provider<OrderDetailUseCase> actionProvider,
                                        Provider<DriverLogger> repositoryProvider) {
        return new LoadGoodsUseCaseFactory(actionProvider, repositoryProvider);
    }

    /**
     * The DriverLogger argument goes into the podRepository slot of the use case constructor.
     */
    public static LoadGoodsUseCase newInstance(OrderDetailUseCase actionController,
                                               DriverLogger podRepository) {
        return new LoadGoodsUseCase(actionController, podRepository);
    }
}
