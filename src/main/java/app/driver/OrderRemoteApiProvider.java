/*
 * Takes one OrderRemoteApi per get() and passes it through newInstance as the only constructor
 * argument. create builds the factory from the provider, and get() simply delegates to provide().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new ForgetPasswordRepositoryImpl from the forgot-password source on every get().
 */
public final class OrderRemoteApiProvider implements Factory {
    /**
     * Asked once per provide() call; the factory does not keep the value it returns.
     */
    private final Provider<OrderRemoteApi> orderRemoteApi;

    @Override
    public Object get() {
        return provide();
    }

    public OrderRemoteApiProvider(Provider<OrderRemoteApi> orderRemoteApi) {
        this.orderRemoteApi = orderRemoteApi;
    }

    public ForgetPasswordRepositoryImpl provide() {
        return newInstance(this.orderRemoteApi.get());
    }

    public static OrderRemoteApiProvider create(Provider<OrderRemoteApi> orderRemoteApi) {
        return new OrderRemoteApiProvider(orderRemoteApi);
    }

    public static ForgetPasswordRepositoryImpl newInstance(OrderRemoteApi orderRemoteApi) {
        return new ForgetPasswordRepositoryImpl(orderRemoteApi);
    }
}
