/*
 * Creates RecordMainViewModel instances from an EventBus provider and an EventSink provider. get()
 * resolves both and passes them to the constructor through newRecordMainViewModel, building a new
 * view model on each call.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.simple.eventbus.EventBus;

public final class RecordMainViewModelProvider implements Factory {
  /**
   * Stored unresolved; provideViewModel is the only place it is asked for a bus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  public RecordMainViewModelProvider(Provider<EventBus> eventBusProvider,
      Provider<EventSink> sensorTrackHandlerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public RecordMainViewModel provideViewModel() {
    return newRecordMainViewModel(eventBusProvider.get(), sensorTrackHandlerProvider.get());
  }

  public static RecordMainViewModelProvider create(Provider<EventBus> eventBusProvider,
      Provider<EventSink> sensorTrackHandlerProvider) {
    return new RecordMainViewModelProvider(eventBusProvider, sensorTrackHandlerProvider);
  }

  /**
   * Bypasses the providers when the bus and the sink are already in hand, and does the same
   * construction that provideViewModel uses.
   */
  public static RecordMainViewModel newRecordMainViewModel(EventBus eventBus,
      EventSink sensorTrackHandler) {
    return new RecordMainViewModel(eventBus, sensorTrackHandler);
  }
}
