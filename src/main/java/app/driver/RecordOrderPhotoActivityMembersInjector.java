/*
 * Assigns dependencies into a photo activity's fields. injectMembers resolves only the view-model
 * factory from its provider; the other static setters each assign one field and run only when
 * called directly.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;

public final class RecordOrderPhotoActivityMembersInjector implements MembersInjector<RecordOrderPhotoActivity> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecordOrderPhotoActivityMembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RecordOrderPhotoActivity instance) {
    // The provider is queried on every call, so each injected activity receives whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static form for when the factory is already in hand; it overwrites any earlier value.
   */
  public static void injectViewModelFactory(RecordOrderPhotoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensorTrackHandler(RecordOrderPhotoActivity instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectCommonConfigProvider(RecordOrderPhotoActivity instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectHelpMenuHelper(RecordOrderPhotoActivity instance,
      HelpMenuBuilder helpMenuHelper) {
    instance.helpMenuHelper = helpMenuHelper;
  }

  public static void injectAppLogger(RecordOrderPhotoActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
