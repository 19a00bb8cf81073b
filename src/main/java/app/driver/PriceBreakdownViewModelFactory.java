/*
 * Builds PriceBreakdownViewModel instances from seven dependency providers plus a SavedStateHandle
 * given on each call. The constructor, or the static create, stores the providers. createViewModel
 * calls get on each in declared order and hands the results, after the handle, to the static
 * newViewModel, which passes them by position to the view model constructor.
 * PriceBreakdownViewModelProvider forwards its requests here.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel;

/**
 * It does not implement Factory, since its product needs a SavedStateHandle that the caller
 * supplies. The dependency order of the fields is repeated in the constructor, create,
 * createViewModel and newViewModel, and it must match the PriceBreakdownViewModel constructor.
 */
public final class PriceBreakdownViewModelFactory {
    /**
     * The PriceBreakdownMapper and FeeNavigator dependencies have factories in this package,
     * PriceBreakdownMapperFactory and FeeNavigatorFactory, which build them from their own
     * providers.
     */
    private final Provider<PriceBreakdownMapper> priceBreakdownMapperProvider;
    private final Provider<FraudRefundStatusUseCase> fraudRefundStatusUseCaseProvider;
    private final Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider;
    private final Provider<CommonConfigStore> settingsStore2Provider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;
    private final Provider<FeeNavigator> feeNavigatorProvider;

    public PriceBreakdownViewModelFactory(
            Provider<PriceBreakdownMapper> priceBreakdownMapperProvider,
            Provider<FraudRefundStatusUseCase> fraudRefundStatusUseCaseProvider,
            Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider,
            Provider<CommonConfigStore> settingsStore2Provider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<FeeNavigator> feeNavigatorProvider
    ) {
        this.priceBreakdownMapperProvider = priceBreakdownMapperProvider;
        this.fraudRefundStatusUseCaseProvider = fraudRefundStatusUseCaseProvider;
        this.stickerDiscountRepositoryProvider = stickerDiscountRepositoryProvider;
        this.settingsStore2Provider = settingsStore2Provider;
        this.eventSinkProvider = eventSinkProvider;
        this.triple3HolderProvider = triple3HolderProvider;
        this.feeNavigatorProvider = feeNavigatorProvider;
    }

    /**
     * Each call asks all seven providers again, left to right, starting with
     * priceBreakdownMapperProvider. If one throws, later providers are not called and no view
     * model is made. The handle is passed through and not kept, so each call can use a different
     * one.
     */
    public PriceBreakdownViewModel createViewModel(
            SavedStateHandle savedStateHandle
    ) {
        return newViewModel(
                savedStateHandle,
                priceBreakdownMapperProvider.get(),
                fraudRefundStatusUseCaseProvider.get(),
                stickerDiscountRepositoryProvider.get(),
                settingsStore2Provider.get(),
                eventSinkProvider.get(),
                triple3HolderProvider.get(),
                feeNavigatorProvider.get()
        );
    }

    /**
     * Same as calling the constructor; it returns a new factory on every call.
     */
    public static PriceBreakdownViewModelFactory create(
            Provider<PriceBreakdownMapper> priceBreakdownMapperProvider,
            Provider<FraudRefundStatusUseCase> fraudRefundStatusUseCaseProvider,
            Provider<StickerDiscountRepository> stickerDiscountRepositoryProvider,
            Provider<CommonConfigStore> settingsStore2Provider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<FeeNavigator> feeNavigatorProvider
    ) {
        return new PriceBreakdownViewModelFactory(
                priceBreakdownMapperProvider,
                fraudRefundStatusUseCaseProvider,
                stickerDiscountRepositoryProvider,
                settingsStore2Provider,
                eventSinkProvider,
                triple3HolderProvider,
                feeNavigatorProvider
        );
    }

    /**
     * Takes resolved dependencies rather than providers and adds no checks, so any value, null
     * included, reaches the constructor as given.
     */
    public static PriceBreakdownViewModel newViewModel(
            SavedStateHandle savedStateHandle,
            PriceBreakdownMapper priceBreakdownMapper,
            FraudRefundStatusUseCase fraudRefundStatusUseCase,
            StickerDiscountRepository stickerDiscountRepository,
            CommonConfigStore settingsStore2,
            EventSink eventSink,
            Triple3Holder triple3Holder,
            FeeNavigator feeNavigator
    ) {
        // Arguments are matched by position, so this order must follow the view model
        // constructor's parameter order.
        return new PriceBreakdownViewModel(
                savedStateHandle,
                priceBreakdownMapper,
                fraudRefundStatusUseCase,
                stickerDiscountRepository,
                settingsStore2,
                eventSink,
                triple3Holder,
                feeNavigator
        );
    }
}
