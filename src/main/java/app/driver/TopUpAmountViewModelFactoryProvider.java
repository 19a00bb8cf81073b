/*
 * Builds TopUpAmountViewModel objects that combine a SavedStateHandle from the caller with ten
 * dependencies taken from providers. createViewModel is the method that
 * TopUpAmountViewModelFactoryImpl calls. It reads every provider once per call and passes the
 * values, together with the handle, to newInstance, which calls the view model constructor. create
 * is a static alternative to the constructor for building this holder from the ten providers. It
 * does not implement Factory, because its creation method needs the handle as an argument.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.dialog.topup.TopUpAmountViewModel;
import com.garterio.app_common.entity.Payment;
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult;

import org.simple.eventbus.EventBus;

/******************************************************************************
模块功能说明:
- 功能1：创建业务需要的 ViewModel 并注入，主要包括了:
    - PaymentDriverService
    - ErrorResolver
    - EventBus
    - EventSink
    - CommonConfigStore
    - SuspendTransform
    - Triple3Holder
    - PriceTransformer
    - DriverLogger
******************************************************************************
*/
public final class TopUpAmountViewModelFactoryProvider {
  private final Provider<PaymentDriverService> repositoryProvider;

  private final Provider<ErrorResolver> errorResolverProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventSink> dispatcherProvider;

  private final Provider<CommonConfigStore> settingsStoreProvider;

  /**
   * The two SuspendTransform providers differ only in their type arguments: this one turns policy
   * items into payment cards, while entryConfigProvider turns entry configs into payment entry
   * configs.
   */
  private final Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider;

  private final Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> entryConfigProvider;

  private final Provider<Triple3Holder> resourceProviderProvider;

  private final Provider<PriceTransformer> priceTransformerProvider;

  /**
   * Supplies the logger, which is passed as the last constructor argument.
   */
  private final Provider<DriverLogger> appLoggerProvider;

  /**
   * Only stores the providers; none is read until createViewModel runs.
   */
  public TopUpAmountViewModelFactoryProvider(Provider<PaymentDriverService> repositoryProvider,
      Provider<ErrorResolver> errorResolverProvider, Provider<EventBus> eventBusProvider,
      Provider<EventSink> dispatcherProvider, Provider<CommonConfigStore> settingsStoreProvider,
      Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider,
      Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> entryConfigProvider,
      Provider<Triple3Holder> resourceProviderProvider,
      Provider<PriceTransformer> priceTransformerProvider, Provider<DriverLogger> appLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.eventBusProvider = eventBusProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.cardProvider = cardProvider;
    this.entryConfigProvider = entryConfigProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.priceTransformerProvider = priceTransformerProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * The handle comes from the caller, and every other argument is read from its provider at call
   * time, so each view model gets whatever the providers return at that moment. The arguments
   * follow newInstance's parameter order.
   */
  public TopUpAmountViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, repositoryProvider.get(), errorResolverProvider.get(), eventBusProvider.get(), dispatcherProvider.get(), settingsStoreProvider.get(), cardProvider.get(), entryConfigProvider.get(), resourceProviderProvider.get(), priceTransformerProvider.get(), appLoggerProvider.get());
  }

  /**
   * Builds the holder the same way as the public constructor.
   */
  public static TopUpAmountViewModelFactoryProvider create(
      Provider<PaymentDriverService> repositoryProvider, Provider<ErrorResolver> errorResolverProvider,
      Provider<EventBus> eventBusProvider, Provider<EventSink> dispatcherProvider,
      Provider<CommonConfigStore> settingsStoreProvider,
      Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider,
      Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> entryConfigProvider,
      Provider<Triple3Holder> resourceProviderProvider,
      Provider<PriceTransformer> priceTransformerProvider, Provider<DriverLogger> appLoggerProvider) {
    return new TopUpAmountViewModelFactoryProvider(repositoryProvider, errorResolverProvider, eventBusProvider, dispatcherProvider, settingsStoreProvider, cardProvider, entryConfigProvider, resourceProviderProvider, priceTransformerProvider, appLoggerProvider);
  }

  /**
   * savedStateHandle comes first, then the ten dependencies in constructor order; the
   * priceFormatter parameter receives the PriceTransformer.
   */
  public static TopUpAmountViewModel newInstance(SavedStateHandle savedStateHandle,
      PaymentDriverService repository, ErrorResolver errorResolver, EventBus bus,
      EventSink eventSink, CommonConfigStore settingsStore,
      SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard> cardMapper,
      SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig> entryConfigMapper,
      Triple3Holder resources, PriceTransformer priceFormatter, DriverLogger appLogger) {
    return new TopUpAmountViewModel(savedStateHandle, repository, errorResolver, bus, eventSink, settingsStore, cardMapper, entryConfigMapper, resources, priceFormatter, appLogger);
  }
}
