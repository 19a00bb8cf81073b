/*
 * Builds RecordSendBillViewModel instances by pairing a SavedStateHandle given at call time with
 * six dependencies drawn from stored providers. Those are a logger, an event sink, an order detail
 * loader, a Triple3Holder, a price transformer and an order API service.
 * RecordSendBillViewModelFactoryImpl calls createViewModel, so each view model request fetches
 * fresh values from all six providers.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;

public final class RecordSendBillViewModelModule {
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<OrderDetailLoader> orderDetailLoaderProvider;
    private final Provider<Triple3Holder> dispatchersProvider;
    private final Provider<PriceTransformer> priceTransformerProvider;
    private final Provider<OrderApiService> orderApiServiceProvider;
    
    /**
     * Stores the providers only; nothing is fetched until createViewModel runs.
     */
    public RecordSendBillViewModelModule(Provider<DriverLogger> appLoggerProvider, Provider<EventSink> eventSinkProvider, Provider<OrderDetailLoader> orderDetailLoaderProvider, Provider<Triple3Holder> dispatchersProvider, Provider<PriceTransformer> priceTransformerProvider, Provider<OrderApiService> orderApiServiceProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.orderDetailLoaderProvider = orderDetailLoaderProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.priceTransformerProvider = priceTransformerProvider;
        this.orderApiServiceProvider = orderApiServiceProvider;
    }

    public RecordSendBillViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Providers are read in the constructor's argument order after the handle. The handle is
        // passed through untouched, so a null handle reaches the view model constructor as null.
        return newInstance(savedStateHandle, this.appLoggerProvider.get(), this.eventSinkProvider.get(), this.orderDetailLoaderProvider.get(), this.dispatchersProvider.get(), this.priceTransformerProvider.get(), this.orderApiServiceProvider.get());
    }

    public static RecordSendBillViewModelModule create(Provider<DriverLogger> appLoggerProvider, Provider<EventSink> eventSinkProvider, Provider<OrderDetailLoader> orderDetailLoaderProvider, Provider<Triple3Holder> dispatchersProvider, Provider<PriceTransformer> priceTransformerProvider, Provider<OrderApiService> orderApiServiceProvider) {
        return new RecordSendBillViewModelModule(appLoggerProvider, eventSinkProvider, orderDetailLoaderProvider, dispatchersProvider, priceTransformerProvider, orderApiServiceProvider);
    }

    /**
     * Builds the view model from ready values, with the SavedStateHandle first, as the constructor
     * expects.
     */
    public static RecordSendBillViewModel newInstance(SavedStateHandle savedStateHandle, DriverLogger appLogger, EventSink eventSink, OrderDetailLoader orderDetailLoader, Triple3Holder dispatchers, PriceTransformer priceTransformer, OrderApiService orderApiService) {
        return new RecordSendBillViewModel(savedStateHandle, appLogger, eventSink, orderDetailLoader, dispatchers, priceTransformer, orderApiService);
    }
}
