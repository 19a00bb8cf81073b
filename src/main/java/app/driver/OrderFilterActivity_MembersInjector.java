package app.driver;

import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity;

/**
 * Static setters, named with an inject prefix, that write an EventSink and an
 * OrderFilterDataSource directly into an OrderFilterActivity's fields, without null checks.
 */
public final class OrderFilterActivity_MembersInjector implements InstanceInjector<OrderFilterActivity> {

    public static void injectSensorTrackHandler(OrderFilterActivity orderFilterActivity, EventSink sensorTrackHandler) {
        orderFilterActivity.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectOrderFilterDataSourceRepository(OrderFilterActivity orderFilterActivity, OrderFilterDataSource orderFilterDataSourceRepository) {
        orderFilterActivity.orderFilterDataSourceRepository = orderFilterDataSourceRepository;
    }
}
