/*
 * Static setters that fill the injected fields of an OrderListFragment, one method per field. Each
 * is a plain assignment with no null check. The setters do not depend on one another and can run
 * in any order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;

import dagger.MembersInjector;

public final class OrderListFragment_MembersInjector {
  public OrderListFragment_MembersInjector() {
  }

  /**
   * The field is named commonConfigProvider but takes a CommonConfigStore.
   */
  public static void injectCommonConfigProvider(OrderListFragment instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectTimeProvider(OrderListFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * The parameter type is OrderListViewModelFactory itself, so only that type or its subtypes are
   * accepted here.
   */
  public static void injectViewModelFactory(OrderListFragment instance,
      OrderListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLogger(OrderListFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectSensorTrackHandler(OrderListFragment instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectPriceTransformer(OrderListFragment instance,
      PriceTransformer priceTransformer) {
    instance.priceTransformer = priceTransformer;
  }

  /**
   * The field is named orderBadgeUtil but holds an OrderBadgesBuilder; keep the field name when
   * wiring.
   */
  public static void injectOrderBadgeUtil(OrderListFragment instance,
      OrderBadgesBuilder orderBadgeUtil) {
    instance.orderBadgeUtil = orderBadgeUtil;
  }

  /**
   * The field is named orderDistanceTimeUtil but holds a StatusTextBuilder.
   */
  public static void injectOrderDistanceTimeUtil(OrderListFragment instance,
      StatusTextBuilder orderDistanceTimeUtil) {
    instance.orderDistanceTimeUtil = orderDistanceTimeUtil;
  }
}
