/*
 * Dagger factory that builds a new DepositInfoRepository from a DriverProfileApi on each get()
 * call, despite its frame-related name.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FrameSinkProvider implements Factory {
    private final Provider<DriverProfileApi> source;

    public FrameSinkProvider(Provider<DriverProfileApi> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Resolves the DriverProfileApi provider at call time, so an unscoped provider may pass a new
     * API object on each call.
     */
    public DepositInfoRepository provide() {
        return newInstance(this.source.get());
    }

    public static FrameSinkProvider create(Provider<DriverProfileApi> provider) {
        return new FrameSinkProvider(provider);
    }

    public static DepositInfoRepository newInstance(DriverProfileApi driverProfileApi) {
        return new DepositInfoRepository(driverProfileApi);
    }
}
