/*
 * Static setters that give a RecordOrderDetailRoutingActivity its ViewModelProvider.Factory and an
 * EventSink, the second kept in the field named sensor. Both are plain assignments with no checks
 * and do not depend on each other.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class RecordOrderDetailRoutingActivity_MembersInjector {
  public RecordOrderDetailRoutingActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(RecordOrderDetailRoutingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensor(RecordOrderDetailRoutingActivity instance, EventSink sensor) {
    instance.sensor = sensor;
  }
}
