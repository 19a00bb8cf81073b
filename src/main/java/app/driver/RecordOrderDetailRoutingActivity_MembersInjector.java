package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the factory and sensor fields on an existing activity; the two injections are independent
 * of each other.
 */
public final class RecordOrderDetailRoutingActivity_MembersInjector implements lqe<RecordOrderDetailRoutingActivity> {
  public RecordOrderDetailRoutingActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(RecordOrderDetailRoutingActivity instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensor(RecordOrderDetailRoutingActivity instance, EventSink sensor) {
    instance.sensor = sensor;
  }
}
