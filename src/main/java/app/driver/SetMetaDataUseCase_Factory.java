package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Seven providers feed one SetMetaDataUseCase; field declaration order differs from constructor
 * order, so wiring follows the constructor parameters, not the fields.
 */
public final class SetMetaDataUseCase_Factory implements Factory {
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<FlagStore> flagStoreProvider;
    private final Provider<OtpRepository> otpRepositoryProvider;
    private final Provider<DriverLogger> pLoggerProvider;
    private final Provider<SdkInitialProvider> rRefreshingProvider;
    private final Provider<CommonConfigStore> settingsStoreProvider;
    private final Provider<StringStore> stringStoreProvider;

    /**
     * Parameter order here is the contract for callers of create(); the string store comes first
     * and the logger last.
     */
    public SetMetaDataUseCase_Factory(Provider<StringStore> stringStoreProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<FlagStore> flagStoreProvider, Provider<CommonConfigStore> settingsStoreProvider, Provider<OtpRepository> otpRepositoryProvider, Provider<SdkInitialProvider> rRefreshingProvider, Provider<DriverLogger> pLoggerProvider) {
        this.stringStoreProvider = stringStoreProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.otpRepositoryProvider = otpRepositoryProvider;
        this.rRefreshingProvider = rRefreshingProvider;
        this.pLoggerProvider = pLoggerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public SetMetaDataUseCase provide() {
        // Providers are read in constructor order, so any provider with side effects runs in that
        // order: string store, trip info, flags, settings, OTP, refreshable, logger.
        return newInstance(this.stringStoreProvider.get(), this.driverTripInfoProvider.get(), this.flagStoreProvider.get(), this.settingsStoreProvider.get(), this.otpRepositoryProvider.get(), this.rRefreshingProvider.get(), this.pLoggerProvider.get());
    }

    public static SetMetaDataUseCase_Factory create(Provider<StringStore> stringStoreProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<FlagStore> flagStoreProvider, Provider<CommonConfigStore> settingsStoreProvider, Provider<OtpRepository> otpRepositoryProvider, Provider<SdkInitialProvider> rRefreshingProvider, Provider<DriverLogger> pLoggerProvider) {
        return new SetMetaDataUseCase_Factory(stringStoreProvider, driverTripInfoProvider, flagStoreProvider, settingsStoreProvider, otpRepositoryProvider, rRefreshingProvider, pLoggerProvider);
    }

    /**
     * Static path with ready dependencies; the arguments are passed straight through in the same
     * order, and two of the same type would not be caught if swapped.
     */
    public static SetMetaDataUseCase newInstance(StringStore stringStore, DriverTripInfo driverTripInfo, FlagStore flagStore, CommonConfigStore settingsStore, OtpRepository otpRepository, SdkInitialProvider refreshable, DriverLogger logger) {
        return new SetMetaDataUseCase(stringStore, driverTripInfo, flagStore, settingsStore, otpRepository, refreshable, logger);
    }
}
