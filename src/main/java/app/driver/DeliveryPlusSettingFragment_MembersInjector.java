/*
 * Static setters that assign a view model factory, an event sink and profile info into public
 * fields of a DeliveryPlusSettingFragment, one field per call, with no null checks and no required
 * order.
 */
package app.driver;

import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment;

public final class DeliveryPlusSettingFragment_MembersInjector {
  public static void injectViewModelFactory(DeliveryPlusSettingFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSensorTrackHandler(DeliveryPlusSettingFragment instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectUrlConfigProvider(DeliveryPlusSettingFragment instance,
      ProfileInfo urlConfigProvider) {
    instance.urlConfigProvider = urlConfigProvider;
  }
}
