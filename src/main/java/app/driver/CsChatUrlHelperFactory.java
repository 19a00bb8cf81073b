package app.driver;

import com.garterio.app_common.web.genesys.CsChatUrlHelper;

import app.driver.lqh;
import app.driver.lty;

/**
 * Each get() builds a new CsChatUrlHelper from three providers, all read at call time.
 */
public final class CsChatUrlHelperFactory implements lqh {
    private final lty<DriverTripInfo> chatConfigProvider;

    private final lty<DriverAccountService> driverAccountRepositoryProvider;

    private final lty<DeliveryRequest> chatSessionProvider;

    public CsChatUrlHelperFactory(lty<DriverTripInfo> chatConfigProvider, lty<DriverAccountService> driverAccountRepositoryProvider, lty<DeliveryRequest> chatSessionProvider) {
        this.chatConfigProvider = chatConfigProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.chatSessionProvider = chatSessionProvider;
    }

    @Override
    public Object get() {
        return provideHelper();
    }

    public CsChatUrlHelper provideHelper() {
        // The argument order must match the CsChatUrlHelper constructor: trip info, account
        // service, then delivery request.
        return newInstance(chatConfigProvider.get(), driverAccountRepositoryProvider.get(), chatSessionProvider.get());
    }

    public static CsChatUrlHelperFactory create(lty<DriverTripInfo> chatConfigProvider, lty<DriverAccountService> driverAccountRepositoryProvider, lty<DeliveryRequest> chatSessionProvider) {
        return new CsChatUrlHelperFactory(chatConfigProvider, driverAccountRepositoryProvider, chatSessionProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies.
     */
    public static CsChatUrlHelper newInstance(DriverTripInfo chatConfig, DriverAccountService driverAccountRepository, DeliveryRequest chatSession) {
        return new CsChatUrlHelper(chatConfig, driverAccountRepository, chatSession);
    }

}
