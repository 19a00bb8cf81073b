package app.driver;

import com.garterio.app_common.dialog.advertising.AdvertisementViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Creates a new AdvertisementViewModel on each get.
 */
public final class AdvertisementViewModelFactory implements lqh {

  private final lty<EventSink> eventSinkProvider;

  public AdvertisementViewModelFactory(lty<EventSink> eventSinkProvider) {
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public AdvertisementViewModel get() {
    return provideAdvertisementViewModel();
  }

  public AdvertisementViewModel provideAdvertisementViewModel() {
    // The event sink is read from its provider on every call.
    return newAdvertisementViewModel(eventSinkProvider.get());
  }

  /**
   * Static creation helper, equal to calling the constructor.
   */
  public static AdvertisementViewModelFactory create(lty<EventSink> eventSinkProvider) {
    return new AdvertisementViewModelFactory(eventSinkProvider);
  }

  public static AdvertisementViewModel newAdvertisementViewModel(EventSink eventSink) {
    return new AdvertisementViewModel(eventSink);
  }
}
