/*
 * Creates IncomeViewModel for Dagger: get() calls createViewModel(), which reads the
 * StickerDiscountRepository, EventSink, CoroutineContextProvider and CommonConfigStore providers
 * in that order and hands the values to newViewModel, the wrapper around the view model's
 * constructor.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IncomeViewModelFactory implements Factory {
    /**
     * The providers are stored as given and queried on every build, so each new view model gets
     * what they yield at that moment.
     */
    private final Provider<StickerDiscountRepository> stickerDiscountProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<CommonConfigStore> settingsProvider;

    public IncomeViewModelFactory(Provider<StickerDiscountRepository> stickerDiscountProvider, Provider<EventSink> eventSinkProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<CommonConfigStore> settingsProvider) {
        this.stickerDiscountProvider = stickerDiscountProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.resourceProvider = resourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public IncomeViewModel createViewModel() {
        return newViewModel(
                this.stickerDiscountProvider.get(),
                this.eventSinkProvider.get(),
                this.resourceProvider.get(),
                this.settingsProvider.get()
        );
    }

    public static IncomeViewModelFactory create(Provider<StickerDiscountRepository> stickerDiscountProvider, Provider<EventSink> eventSinkProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<CommonConfigStore> settingsProvider) {
        return new IncomeViewModelFactory(stickerDiscountProvider, eventSinkProvider, resourceProvider, settingsProvider);
    }

    /**
     * Being static, it lets a caller that already holds the four dependencies build the view model
     * without this factory; settingsRepository is the CommonConfigStore.
     */
    public static IncomeViewModel newViewModel(StickerDiscountRepository stickerDiscountRepository, EventSink eventSinkRepository, CoroutineContextProvider resourceProvider, CommonConfigStore settingsRepository) {
        return new IncomeViewModel(stickerDiscountRepository, eventSinkRepository, resourceProvider, settingsRepository);
    }

    /**
     * Returns Object because Factory is implemented without a type argument; each call yields a
     * new IncomeViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
