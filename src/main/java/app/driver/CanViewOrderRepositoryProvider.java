/*
 * Dagger factory that builds a new CanViewOrderRepositoryImpl on each get around the
 * CanViewOrderDataSource its Provider supplies.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.global.driver.data.canvieworder.CanViewOrderRepositoryImpl;
import javax.inject.Provider;

public final class CanViewOrderRepositoryProvider implements Factory {
    private final Provider<CanViewOrderDataSource> dataSourceProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public CanViewOrderRepositoryProvider(Provider<CanViewOrderDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    public static CanViewOrderRepositoryProvider create(Provider<CanViewOrderDataSource> provider) {
        return new CanViewOrderRepositoryProvider(provider);
    }

    /**
     * Static so that callers holding a data source can build the repository without a factory
     * instance.
     */
    public static CanViewOrderRepositoryImpl newRepositoryImpl(CanViewOrderDataSource canViewOrderDataSource) {
        return new CanViewOrderRepositoryImpl(canViewOrderDataSource);
    }

    public CanViewOrderRepositoryImpl createRepository() {
        // The Provider is asked on every call, so the data source isn't resolved until a
        // repository is needed.
        return newRepositoryImpl(this.dataSourceProvider.get());
    }
}
