/*
 * Assigns dependencies into a sign activity's fields. injectMembers fills only viewModelFactory
 * from its provider; the sensor handler, config store, help menu builder, logger and Triple3Holder
 * dispatchers each have a static setter that assigns one field and runs only when called directly.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;

public final class RecordOrderSignActivityMembersInjector implements MembersInjector<RecordOrderSignActivity> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecordOrderSignActivityMembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RecordOrderSignActivity instance) {
    // The provider is resolved on each call, and nothing here checks the result for null before
    // the field is written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecordOrderSignActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensorTrackHandler(RecordOrderSignActivity instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectCommonConfigProvider(RecordOrderSignActivity instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectHelpMenuHelper(RecordOrderSignActivity instance,
      HelpMenuBuilder helpMenuHelper) {
    instance.helpMenuHelper = helpMenuHelper;
  }

  public static void injectAppLogger(RecordOrderSignActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Stores the given Triple3Holder as appCoroutineDispatchers with no copying or validation.
   */
  public static void injectAppCoroutineDispatchers(RecordOrderSignActivity instance,
      Triple3Holder appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
