package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel.OngoingPriceViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Each get() asks all five providers again, so a new view model is built on every call.
 */
public final class OngoingPriceViewModelFactory implements lqh {
  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<ValueProvider> valueProviderProvider;

  private final lty<OrderInfoReader> orderInfoReaderProvider;

  private final lty<EventSink> eventSinkProvider;

  private final lty<PriceFormatter2> priceFormatter2Provider;

  public OngoingPriceViewModelFactory(lty<Triple3Holder> triple3HolderProvider,
      lty<ValueProvider> valueProviderProvider, lty<OrderInfoReader> orderInfoReaderProvider,
      lty<EventSink> eventSinkProvider, lty<PriceFormatter2> priceFormatter2Provider) {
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
    // The order follows the newInstance parameters: holder, value provider, reader, sink,
    // formatter.
    return newInstance(triple3HolderProvider.get(), valueProviderProvider.get(), orderInfoReaderProvider.get(), eventSinkProvider.get(), priceFormatter2Provider.get());
  }

  public static OngoingPriceViewModelFactory create(lty<Triple3Holder> triple3HolderProvider,
      lty<ValueProvider> valueProviderProvider, lty<OrderInfoReader> orderInfoReaderProvider,
      lty<EventSink> eventSinkProvider, lty<PriceFormatter2> priceFormatter2Provider) {
    return new OngoingPriceViewModelFactory(triple3HolderProvider, valueProviderProvider, orderInfoReaderProvider, eventSinkProvider, priceFormatter2Provider);
  }

  public static OngoingPriceViewModel newInstance(Triple3Holder triple3Holder,
      ValueProvider valueProvider, OrderInfoReader orderInfoReader, EventSink eventSink,
      PriceFormatter2 priceFormatter2) {
    return new OngoingPriceViewModel(triple3Holder, valueProvider, orderInfoReader, eventSink, priceFormatter2);
  }
}
