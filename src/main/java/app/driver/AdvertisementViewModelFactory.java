/*
 * Builds AdvertisementViewModel objects from an EventSink provider: get and
 * provideAdvertisementViewModel both fetch an EventSink and pass it to the static
 * newAdvertisementViewModel, so each call yields a new view model.
 */
package app.driver;

import com.garterio.app_common.dialog.advertising.AdvertisementViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdvertisementViewModelFactory implements Factory {

  private final Provider<EventSink> eventSinkProvider;

  public AdvertisementViewModelFactory(Provider<EventSink> eventSinkProvider) {
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public AdvertisementViewModel get() {
    return provideAdvertisementViewModel();
  }

  public AdvertisementViewModel provideAdvertisementViewModel() {
    // The provider is read again on every request, so whether the sink is shared depends only on
    // that provider.
    return newAdvertisementViewModel(eventSinkProvider.get());
  }

  public static AdvertisementViewModelFactory create(Provider<EventSink> eventSinkProvider) {
    return new AdvertisementViewModelFactory(eventSinkProvider);
  }

  public static AdvertisementViewModel newAdvertisementViewModel(EventSink eventSink) {
    return new AdvertisementViewModel(eventSink);
  }
}
