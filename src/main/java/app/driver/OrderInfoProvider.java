/*
 * Dagger factory that yields the OrderInfo held by an OrderInfoModule. Both get() and provide() go
 * through the static provideOrderInfo, which passes the module's value through Preconditions
 * before returning it.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_record.di.module.OrderInfoModule;
import com.garterio.global.driver.common.entity.OrderInfo;

public final class OrderInfoProvider implements Factory<OrderInfo> {
    private final OrderInfoModule module;

    @Override
    public OrderInfo get() {
        return this.provide();
    }

    public OrderInfoProvider(final OrderInfoModule module) {
        this.module = module;
    }

    /**
     * Asks the module again on every call and caches nothing here.
     */
    public OrderInfo provide() {
        return provideOrderInfo(this.module);
    }

    public static OrderInfoProvider create(final OrderInfoModule orderInfoModule) {
        return new OrderInfoProvider(orderInfoModule);
    }

    public static OrderInfo provideOrderInfo(final OrderInfoModule orderInfoModule) {
        return Preconditions.checkNotNullFromProvides(orderInfoModule.getOrderInfo());
    }
}
