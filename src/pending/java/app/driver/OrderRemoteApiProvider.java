package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new DistrictLocationRepositoryImpl from the order API on every get().
 */
public final class OrderRemoteApiProvider implements Factory {
    private final Provider<OrderRemoteApi> orderRemoteApi;

    @Override
    public Object get() {
        return provide();
    }

    public OrderRemoteApiProvider(Provider<OrderRemoteApi> orderRemoteApi) {
        this.orderRemoteApi = orderRemoteApi;
    }

    public DistrictLocationRepositoryImpl provide() {
        // The API provider is resolved lazily, once per provide() call.
        return newInstance(this.orderRemoteApi.get());
    }

    public static OrderRemoteApiProvider create(Provider<OrderRemoteApi> orderRemoteApi) {
        return new OrderRemoteApiProvider(orderRemoteApi);
    }

    public static DistrictLocationRepositoryImpl newInstance(OrderRemoteApi orderRemoteApi) {
        return new DistrictLocationRepositoryImpl(orderRemoteApi);
    }
}
