package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new OrderDistrictFilterViewModel on every get() from nine
 * providers. createViewModel reads each provider at call time and passes the values to newInstance
 * in the constructor's parameter order, not in field declaration order. Nothing is cached, so each
 * get() gives a new view model.
 */
public final class OrderDistrictFilterViewModel_Factory implements Factory {
    /**
     * Supplies the UiToggleStore argument, sixth in constructor order.
     */
    private final Provider<UiToggleStore> clockProvider;
    private final Provider<CommonConfigStore> configProvider;
    private final Provider<OrderFilterDataSource> dataSourceProvider;
    /**
     * Supplies the DriverAccountService argument, eighth in order.
     */
    private final Provider<DriverAccountService> argusProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    /**
     * Supplies the FilterSectionsUseCase, which goes first.
     */
    private final Provider<FilterSectionsUseCase> repositoryProvider;
    private final Provider<EventSink> sensorTrackProvider;
    private final Provider<FilterSectionsRepository> filterRepositoryProvider;
    /**
     * Supplies the Triple3Holder, which goes last.
     */
    private final Provider<Triple3Holder> locationProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * Parameter order: use case, filter repository, data source, event sink, logger,
     * UiToggleStore, CommonConfigStore, account service, Triple3Holder. create and newInstance use
     * the same order.
     */
    public OrderDistrictFilterViewModel_Factory(Provider<FilterSectionsUseCase> provider, Provider<FilterSectionsRepository> provider2, Provider<OrderFilterDataSource> provider3, Provider<EventSink> provider4, Provider<DriverLogger> provider5, Provider<UiToggleStore> provider6, Provider<CommonConfigStore> provider7, Provider<DriverAccountService> provider8, Provider<Triple3Holder> provider9) {
        this.repositoryProvider = provider;
        this.filterRepositoryProvider = provider2;
        this.dataSourceProvider = provider3;
        this.sensorTrackProvider = provider4;
        this.appLoggerProvider = provider5;
        this.clockProvider = provider6;
        this.configProvider = provider7;
        this.argusProvider = provider8;
        this.locationProvider = provider9;
    }

    public OrderDistrictFilterViewModel createViewModel() {
        return newInstance(this.repositoryProvider.get(), this.filterRepositoryProvider.get(), this.dataSourceProvider.get(), this.sensorTrackProvider.get(), this.appLoggerProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.argusProvider.get(), this.locationProvider.get());
    }

    public static OrderDistrictFilterViewModel_Factory create(Provider<FilterSectionsUseCase> provider, Provider<FilterSectionsRepository> provider2, Provider<OrderFilterDataSource> provider3, Provider<EventSink> provider4, Provider<DriverLogger> provider5, Provider<UiToggleStore> provider6, Provider<CommonConfigStore> provider7, Provider<DriverAccountService> provider8, Provider<Triple3Holder> provider9) {
        return new OrderDistrictFilterViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static OrderDistrictFilterViewModel newInstance(FilterSectionsUseCase filterSectionsUseCase, FilterSectionsRepository filterSectionsRepository, OrderFilterDataSource orderFilterStore2, EventSink eventSink, DriverLogger logger5, UiToggleStore uiToggleStore, CommonConfigStore settingsStore2, DriverAccountService driverAccountService, Triple3Holder triple3Holder) {
        return new OrderDistrictFilterViewModel(filterSectionsUseCase, filterSectionsRepository, orderFilterStore2, eventSink, logger5, uiToggleStore, settingsStore2, driverAccountService, triple3Holder);
    }
}
