/*
 * Builds LocalOrderPhoneNumberStore objects for Dagger's Factory interface from a DataStore of
 * LocalOrderPhoneNumberInfo, a TimeProvider and a DriverLogger. createInfo() resolves the three
 * providers on each call and passes them to the static newInfo(), which only forwards to the
 * constructor.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo;

public final class OrderPhoneProvider implements Factory {
    private final Provider<DataStore<LocalOrderPhoneNumberInfo>> phoneSource;
    /**
     * Supplies the TimeProvider given as the second constructor argument.
     */
    private final Provider<TimeProvider> validator;
    /**
     * Supplies the DriverLogger given as the third constructor argument.
     */
    private final Provider<DriverLogger> config;

    public OrderPhoneProvider(Provider<DataStore<LocalOrderPhoneNumberInfo>> phoneSource, Provider<TimeProvider> validator, Provider<DriverLogger> config) {
        this.phoneSource = phoneSource;
        this.validator = validator;
        this.config = config;
    }

    @Override
    public Object get() {
        return createInfo();
    }

    public LocalOrderPhoneNumberStore createInfo() {
        // Order here must match newInfo's parameters: store, time provider, logger.
        return newInfo(phoneSource.get(), validator.get(), config.get());
    }

    public static OrderPhoneProvider of(Provider<DataStore<LocalOrderPhoneNumberInfo>> phoneSource, Provider<TimeProvider> validator, Provider<DriverLogger> config) {
        return new OrderPhoneProvider(phoneSource, validator, config);
    }

    public static LocalOrderPhoneNumberStore newInfo(DataStore<LocalOrderPhoneNumberInfo> dataStore, TimeProvider timeProvider, DriverLogger logger) {
        return new LocalOrderPhoneNumberStore(dataStore, timeProvider, logger);
    }
}
