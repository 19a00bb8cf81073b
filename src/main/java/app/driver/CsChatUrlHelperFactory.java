/*
 * Builds a CsChatUrlHelper from three providers, as a dagger.internal.Factory. get and
 * provideHelper read each provider at call time and pass the values to newInstance in the order
 * trip info, account service, delivery request, so every call constructs a new helper. The
 * constructor and create only store the providers.
 */
package app.driver;

import com.garterio.app_common.web.genesys.CsChatUrlHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CsChatUrlHelperFactory implements Factory {
    private final Provider<DriverTripInfo> chatConfigProvider;

    private final Provider<DriverAccountService> driverAccountRepositoryProvider;

    private final Provider<DeliveryRequest> chatSessionProvider;

    public CsChatUrlHelperFactory(Provider<DriverTripInfo> chatConfigProvider, Provider<DriverAccountService> driverAccountRepositoryProvider, Provider<DeliveryRequest> chatSessionProvider) {
        this.chatConfigProvider = chatConfigProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.chatSessionProvider = chatSessionProvider;
    }

    @Override
    public Object get() {
        return provideHelper();
    }

    public CsChatUrlHelper provideHelper() {
        // The providers are read on each call, not at construction, so whatever they supply at
        // that moment is used.
        return newInstance(chatConfigProvider.get(), driverAccountRepositoryProvider.get(), chatSessionProvider.get());
    }

    public static CsChatUrlHelperFactory create(Provider<DriverTripInfo> chatConfigProvider, Provider<DriverAccountService> driverAccountRepositoryProvider, Provider<DeliveryRequest> chatSessionProvider) {
        return new CsChatUrlHelperFactory(chatConfigProvider, driverAccountRepositoryProvider, chatSessionProvider);
    }

    public static CsChatUrlHelper newInstance(DriverTripInfo chatConfig, DriverAccountService driverAccountRepository, DeliveryRequest chatSession) {
        return new CsChatUrlHelper(chatConfig, driverAccountRepository, chatSession);
    }

}
