/*
 * Builds ContactOrderUserViewModel instances for Dagger. Six providers are stored at construction,
 * and each get() pulls one value from every provider and passes them to the view model constructor
 * through the static newViewModel. newInstance mirrors the constructor, and newViewModel takes
 * plain values, so either static helper can also be called directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserViewModel;

public final class ContactOrderUserViewModelFactory implements Factory {
    private final Provider<DriverLogger> appLogger;
    private final Provider<Triple3Holder> appCoroutineDispatchers;
    private final Provider<OrderApiService> contactOrderUseCase;
    private final Provider<EventSink> sensorTrackHandler;
    private final Provider<CommonConfigStore> commonConfigProvider;

    private final Provider<DriverAccountService> orderContactRepository;

    /**
     * Providers are only stored here and none is called, so building the factory does not create
     * any dependency; the parameter order is logger, order API, account service, event sink,
     * dispatcher holder, config store.
     */
    public ContactOrderUserViewModelFactory(Provider<DriverLogger> appLogger, Provider<OrderApiService> contactOrderUseCase, Provider<DriverAccountService> orderContactRepository , Provider<EventSink> sensorTrackHandler, Provider<Triple3Holder> appCoroutineDispatchers, Provider<CommonConfigStore> commonConfigProvider) {
        this.appLogger = appLogger;
        this.contactOrderUseCase = contactOrderUseCase;
        this.orderContactRepository = orderContactRepository;
        this.sensorTrackHandler = sensorTrackHandler;
        this.appCoroutineDispatchers = appCoroutineDispatchers;
        this.commonConfigProvider = commonConfigProvider;
    }

    /**
     * Each call yields a new ContactOrderUserViewModel, because createViewModel keeps nothing
     * between calls.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public ContactOrderUserViewModel createViewModel() {
        // Calls get() on every provider once per view model, in argument order; whether two view
        // models share a dependency depends only on what each provider returns.
        return newViewModel(appLogger.get(), contactOrderUseCase.get(), orderContactRepository.get(), sensorTrackHandler.get(), appCoroutineDispatchers.get(), commonConfigProvider.get());
    }

    public static ContactOrderUserViewModelFactory newInstance(Provider<DriverLogger> appLogger, Provider<OrderApiService> contactOrderUseCase, Provider<DriverAccountService> orderContactRepository  , Provider<EventSink> sensorTrackHandler, Provider<Triple3Holder> appCoroutineDispatchers, Provider<CommonConfigStore> commonConfigProvider) {
        return new ContactOrderUserViewModelFactory(appLogger, contactOrderUseCase, orderContactRepository,sensorTrackHandler, appCoroutineDispatchers, commonConfigProvider);
    }

    /**
     * Takes resolved values instead of providers and hands them to the view model constructor in
     * the same order.
     */
    public static ContactOrderUserViewModel newViewModel(DriverLogger appLogger, OrderApiService contactOrderUseCase, DriverAccountService orderContactRepository  , EventSink sensorTrackHandler, Triple3Holder appCoroutineDispatchers, CommonConfigStore commonConfigProvider) {
        return new ContactOrderUserViewModel(appLogger, contactOrderUseCase, orderContactRepository ,sensorTrackHandler, appCoroutineDispatchers, commonConfigProvider);
    }
}
