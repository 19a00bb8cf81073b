/*
 * Builds AddPaymentMethodViewModel objects from five providers stored at construction. Each get
 * call pulls one value from every provider and passes them to newInstance, which calls the view
 * model constructor. create is a static alternative to the constructor for building the factory
 * itself. Whether the dependencies are shared or new on each call depends on what each provider
 * returns.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodViewModel;
import com.garterio.app_common.entity.Payment;

/******************************************************************************
模块功能说明:
- 功能1：根据外部注入的参数构建 [AddPaymentMethodViewModel] 的实例。
******************************************************************************
*/
public final class AddPaymentMethodViewModelFactory implements Factory<AddPaymentMethodViewModel> {
  /**
   * Supplies the payment service that newInstance passes as the repository argument.
   */
  private final Provider<PaymentDriverService> repositoryProvider;
  
  private final Provider<AutoDebitStateProvider> paymentConfigProvider;
  
  /**
   * The transform from policy items to payment cards, handed to the view model as its card mapper.
   */
  private final Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider;
  
  private final Provider<EventSink> dispatcherProvider;
  
  private final Provider<Triple3Holder> resourceProvider;
  
  public AddPaymentMethodViewModelFactory(Provider<PaymentDriverService> repositoryProvider,
      Provider<AutoDebitStateProvider> paymentConfigProvider,
      Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider,
      Provider<EventSink> dispatcherProvider, Provider<Triple3Holder> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.paymentConfigProvider = paymentConfigProvider;
    this.cardProvider = cardProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }
  
  @Override
  public AddPaymentMethodViewModel get() {
    // Every provider is read on each call, so each get builds a new view model; the argument order
    // follows newInstance's parameter list.
    return newInstance(repositoryProvider.get(), paymentConfigProvider.get(), cardProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }
  
  public static AddPaymentMethodViewModelFactory create(
      Provider<PaymentDriverService> repositoryProvider,
      Provider<AutoDebitStateProvider> paymentConfigProvider,
      Provider<SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>> cardProvider,
      Provider<EventSink> dispatcherProvider, Provider<Triple3Holder> resourceProvider) {
    return new AddPaymentMethodViewModelFactory(repositoryProvider, paymentConfigProvider, cardProvider, dispatcherProvider, resourceProvider);
  }
  
  /**
   * Builds the view model straight from ready values, for callers that already hold the
   * dependencies and need no providers.
   */
  public static AddPaymentMethodViewModel newInstance(PaymentDriverService repository,
      AutoDebitStateProvider autoDebitStateProvider,
      SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard> cardMapper, EventSink eventSink,
      Triple3Holder resources) {
    return new AddPaymentMethodViewModel(repository, autoDebitStateProvider, cardMapper, eventSink, resources);
  }
}
