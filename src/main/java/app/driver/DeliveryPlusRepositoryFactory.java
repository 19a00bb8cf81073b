package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new DeliveryPlusRepositoryImpl. Java evaluates arguments left to right, so
 * the providers run in this order: repository, logger, scope, holder.
 */
public final class DeliveryPlusRepositoryFactory implements Factory {
    private final Provider<PaymentChannelRepository> tripProvider;
    private final Provider<DriverLogger> dataProvider;
    private final Provider<CoroutineScope> sessionProvider;
    private final Provider<Triple3Holder> stateProvider;

    @Override
    public Object get() {
        return create();
    }

    public DeliveryPlusRepositoryFactory(Provider<PaymentChannelRepository> tripProvider, Provider<DriverLogger> dataProvider, Provider<CoroutineScope> sessionProvider, Provider<Triple3Holder> stateProvider) {
        this.tripProvider = tripProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
    }

    public DeliveryPlusRepositoryImpl create() {
        return provide(tripProvider.get(), dataProvider.get(), sessionProvider.get(), stateProvider.get());
    }

    public static DeliveryPlusRepositoryFactory of(Provider<PaymentChannelRepository> tripProvider, Provider<DriverLogger> dataProvider, Provider<CoroutineScope> sessionProvider, Provider<Triple3Holder> stateProvider) {
        return new DeliveryPlusRepositoryFactory(tripProvider, dataProvider, sessionProvider, stateProvider);
    }

    /**
     * create() uses this static path. Callers that already hold the resolved dependencies can
     * build the repository without providers.
     */
    public static DeliveryPlusRepositoryImpl provide(PaymentChannelRepository liveTripRepositoryImpl, DriverLogger logger5, CoroutineScope coroutineScope, Triple3Holder triple3Holder) {
        return new DeliveryPlusRepositoryImpl(liveTripRepositoryImpl, logger5, coroutineScope, triple3Holder);
    }

}
