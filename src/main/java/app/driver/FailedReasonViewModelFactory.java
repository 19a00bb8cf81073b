/*
 * Dagger factory for FailedReasonViewModel. It stores five providers, for an EventSink, a
 * DriverLogger, an OrderInfoStore, a Triple3Holder and a DriverDataSource. Each get or
 * createViewModel call pulls one value from each provider and passes them to a new view model. The
 * static create builds the factory, and the static newInstance builds a view model from ready
 * values.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_record.proof.failedreason.FailedReasonViewModel;

public final class FailedReasonViewModelFactory implements Factory {
    private final Provider<EventSink> sessionProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<OrderInfoStore> orderInfoStoreProvider;
    private final Provider<Triple3Holder> dispatchersProvider;
    private final Provider<DriverDataSource> dataSourceProvider;

    @Override
    public Object get() {
        return createViewModel();
    }
    
    public FailedReasonViewModelFactory(Provider<EventSink> sessionProvider, Provider<DriverLogger> appLoggerProvider, Provider<OrderInfoStore> orderInfoStoreProvider, Provider<Triple3Holder> dispatchersProvider, Provider<DriverDataSource> dataSourceProvider) {
        this.sessionProvider = sessionProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.orderInfoStoreProvider = orderInfoStoreProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.dataSourceProvider = dataSourceProvider;
    }
    
    public FailedReasonViewModel createViewModel() {
        // Values are fetched in the argument order of the view model constructor, so a provider
        // that throws stops creation before the view model exists.
        return newInstance(sessionProvider.get(), appLoggerProvider.get(), orderInfoStoreProvider.get(), dispatchersProvider.get(), dataSourceProvider.get());
    }
    
    public static FailedReasonViewModelFactory create(Provider<EventSink> sessionProvider, Provider<DriverLogger> appLoggerProvider, Provider<OrderInfoStore> orderInfoStoreProvider, Provider<Triple3Holder> dispatchersProvider, Provider<DriverDataSource> dataSourceProvider) {
        return new FailedReasonViewModelFactory(sessionProvider, appLoggerProvider, orderInfoStoreProvider, dispatchersProvider, dataSourceProvider);
    }
    
    /**
     * Argument order must match the FailedReasonViewModel constructor, since values are passed
     * through positionally.
     */
    public static FailedReasonViewModel newInstance(EventSink session, DriverLogger appLogger, OrderInfoStore orderInfoStore, Triple3Holder dispatchers, DriverDataSource dataSource) {
        return new FailedReasonViewModel(session, appLogger, orderInfoStore, dispatchers, dataSource);
    }
}
