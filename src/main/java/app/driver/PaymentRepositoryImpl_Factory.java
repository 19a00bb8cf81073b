package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.google.gson.Gson;

/**
 * Each get() resolves the PaymentRemoteApi and Gson providers, in that order, and returns a new
 * PaymentRepositoryImpl.
 */
public final class PaymentRepositoryImpl_Factory implements Factory {
    private final Provider<PaymentRemoteApi> remoteSourceProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public PaymentRepositoryImpl_Factory(Provider<PaymentRemoteApi> remoteSourceProvider, Provider<Gson> gsonProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.gsonProvider = gsonProvider;
    }

    public PaymentRepositoryImpl createRepository() {
        return provide(remoteSourceProvider.get(), gsonProvider.get());
    }

    public static PaymentRepositoryImpl_Factory of(Provider<PaymentRemoteApi> remoteSourceProvider, Provider<Gson> gsonProvider) {
        return new PaymentRepositoryImpl_Factory(remoteSourceProvider, gsonProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; it bypasses the providers.
     */
    public static PaymentRepositoryImpl provide(PaymentRemoteApi paymentRemoteApi, Gson gson) {
        return new PaymentRepositoryImpl(paymentRemoteApi, gson);
    }

}
