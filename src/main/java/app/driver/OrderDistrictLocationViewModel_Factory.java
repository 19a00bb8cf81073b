package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationViewModel;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new OrderDistrictLocationViewModel on every get() from four
 * providers, each read at call time. The values go to newInstance in this order:
 * FilterSectionsUseCase, OrderFilterDataSource, event sink, Triple3Holder. No instance is cached.
 */
public final class OrderDistrictLocationViewModel_Factory implements Factory {
    private final Provider<OrderFilterDataSource> dataSourceProvider;
    /**
     * Supplies the Triple3Holder, which goes last in constructor order.
     */
    private final Provider<Triple3Holder> locationProvider;
    private final Provider<FilterSectionsUseCase> repositoryProvider;
    private final Provider<EventSink> sensorTrackProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * create and newInstance share this parameter order, which differs from the field declaration
     * order.
     */
    public OrderDistrictLocationViewModel_Factory(Provider<FilterSectionsUseCase> provider, Provider<OrderFilterDataSource> provider2, Provider<EventSink> provider3, Provider<Triple3Holder> provider4) {
        this.repositoryProvider = provider;
        this.dataSourceProvider = provider2;
        this.sensorTrackProvider = provider3;
        this.locationProvider = provider4;
    }

    public OrderDistrictLocationViewModel createViewModel() {
        return newInstance(this.repositoryProvider.get(), this.dataSourceProvider.get(), this.sensorTrackProvider.get(), this.locationProvider.get());
    }

    public static OrderDistrictLocationViewModel_Factory create(Provider<FilterSectionsUseCase> provider, Provider<OrderFilterDataSource> provider2, Provider<EventSink> provider3, Provider<Triple3Holder> provider4) {
        return new OrderDistrictLocationViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static OrderDistrictLocationViewModel newInstance(FilterSectionsUseCase filterSectionsUseCase, OrderFilterDataSource orderFilterStore2, EventSink eventSink, Triple3Holder triple3Holder) {
        return new OrderDistrictLocationViewModel(filterSectionsUseCase, orderFilterStore2, eventSink, triple3Holder);
    }
}
