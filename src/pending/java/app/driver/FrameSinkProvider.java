package app.driver;

/**
 * Factory for DepositInfoRepository, backed by the DriverProfileApi that the provider returns on
 * each call.
 */
public final class FrameSinkProvider implements DependencyFactory {
    private final DependencyProvider<DriverProfileApi> source;

    public FrameSinkProvider(DependencyProvider<DriverProfileApi> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DepositInfoRepository provide() {
        return newInstance(this.source.get());
    }

    public static FrameSinkProvider create(DependencyProvider<DriverProfileApi> provider) {
        return new FrameSinkProvider(provider);
    }

    public static DepositInfoRepository newInstance(DriverProfileApi driverProfileApi) {
        return new DepositInfoRepository(driverProfileApi);
    }
}
