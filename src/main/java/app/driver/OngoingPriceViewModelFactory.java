/*
 * Builds an OngoingPriceViewModel from a Triple3Holder, a ValueProvider, an OrderInfoReader, an
 * EventSink and a PriceTransformer. The five providers are captured by the constructor or by the
 * static create(). Each get() resolves all of them again and constructs a new view model.
 * newInstance is the provider-free path, used by createOngoingPriceViewModel and open to direct
 * callers.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel.OngoingPriceViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OngoingPriceViewModelFactory implements Factory {
  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<ValueProvider> valueProviderProvider;

  private final Provider<OrderInfoReader> orderInfoReaderProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<PriceTransformer> priceFormatter2Provider;

  public OngoingPriceViewModelFactory(Provider<Triple3Holder> triple3HolderProvider,
      Provider<ValueProvider> valueProviderProvider, Provider<OrderInfoReader> orderInfoReaderProvider,
      Provider<EventSink> eventSinkProvider, Provider<PriceTransformer> priceFormatter2Provider) {
    this.triple3HolderProvider = triple3HolderProvider;
    this.valueProviderProvider = valueProviderProvider;
    this.orderInfoReaderProvider = orderInfoReaderProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.priceFormatter2Provider = priceFormatter2Provider;
  }

  @Override
  public Object get() {
    return createOngoingPriceViewModel();
  }

  public OngoingPriceViewModel createOngoingPriceViewModel() {
    // Arguments are resolved left to right in constructor order. The view model is only built
    // after every provider has returned, so a failing provider leaves nothing half constructed.
    return newInstance(triple3HolderProvider.get(), valueProviderProvider.get(), orderInfoReaderProvider.get(), eventSinkProvider.get(), priceFormatter2Provider.get());
  }

  public static OngoingPriceViewModelFactory create(Provider<Triple3Holder> triple3HolderProvider,
      Provider<ValueProvider> valueProviderProvider, Provider<OrderInfoReader> orderInfoReaderProvider,
      Provider<EventSink> eventSinkProvider, Provider<PriceTransformer> priceFormatter2Provider) {
    // Same as calling the constructor; nothing is cached, so two create() calls with the same
    // providers give two independent factories.
    return new OngoingPriceViewModelFactory(triple3HolderProvider, valueProviderProvider, orderInfoReaderProvider, eventSinkProvider, priceFormatter2Provider);
  }

  public static OngoingPriceViewModel newInstance(Triple3Holder triple3Holder,
      ValueProvider valueProvider, OrderInfoReader orderInfoReader, EventSink eventSink,
      PriceTransformer priceFormatter2) {
    return new OngoingPriceViewModel(triple3Holder, valueProvider, orderInfoReader, eventSink, priceFormatter2);
  }
}
