/*
 * Produces PaymentMethodViewModel instances for Dagger from four providers. Each get() resolves
 * the payment service, the entry-config transform, the event sink and the Triple3Holder, then
 * calls newInstance, which invokes the constructor in the same order. create is the static wiring
 * entry, and newInstance is the provider-free path.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.app_common.entity.Payment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.PaymentMethodViewModel;
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult;

public final class PaymentMethodViewModelProvider implements Factory {
    private final Provider<PaymentDriverService> paymentDriverServiceProvider;

    /**
     * The transform maps PaymentEntryConfigResult.EntryConfig to Payment.PaymentEntryConfig. Both
     * type arguments belong to the binding, so a transform with other types, or one in the reverse
     * direction, would not be injected here.
     */
    private final Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> suspendTransformProvider;

    private final Provider<EventSink> eventSinkProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    public PaymentMethodViewModelProvider(
            Provider<PaymentDriverService> paymentDriverServiceProvider,
            Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> suspendTransformProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        this.paymentDriverServiceProvider = paymentDriverServiceProvider;
        this.suspendTransformProvider = suspendTransformProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    public PaymentMethodViewModel newViewModel() {
        // Returns a fresh view model on every call; whether the four dependencies are shared is
        // decided by their providers.
        return newInstance(this.paymentDriverServiceProvider.get(), this.suspendTransformProvider.get(), this.eventSinkProvider.get(), this.triple3HolderProvider.get());
    }

    public static PaymentMethodViewModelProvider create(
            Provider<PaymentDriverService> paymentDriverServiceProvider,
            Provider<SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>> suspendTransformProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        return new PaymentMethodViewModelProvider(paymentDriverServiceProvider, suspendTransformProvider, eventSinkProvider, triple3HolderProvider);
    }

    /**
     * All four parameters have different types, so swapping two arguments fails to compile.
     */
    public static PaymentMethodViewModel newInstance(PaymentDriverService paymentDriverService,
            SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig> suspendTransform,
            EventSink eventSink,
            Triple3Holder triple3Holder) {
        return new PaymentMethodViewModel(paymentDriverService, suspendTransform, eventSink, triple3Holder);
    }
}
