package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a LoadGoodsUseCase from the order detail use case and a Logger5.
 */
public final class ReportFactory2 implements lqh {
    private final lty<OrderDetailUseCase> actionProvider;

    private final lty<Logger5> repositoryProvider;

    public ReportFactory2(lty<OrderDetailUseCase> actionProvider,
                          lty<Logger5> repositoryProvider) {
        this.actionProvider = actionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadGoodsUseCase get() {
        // Both dependencies are fetched anew on each get().
        return newInstance(actionProvider.get(), repositoryProvider.get());
    }

    public static ReportFactory2 create(lty<OrderDetailUseCase> actionProvider,
                                        lty<Logger5> repositoryProvider) {
        return new ReportFactory2(actionProvider, repositoryProvider);
    }

    /**
     * The Logger5 argument goes into the podRepository slot of the use case constructor.
     */
    public static LoadGoodsUseCase newInstance(OrderDetailUseCase actionController,
                                               Logger5 podRepository) {
        return new LoadGoodsUseCase(actionController, podRepository);
    }
}
