package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new WebLinkInfoSerializer around the DriverLogger from the provider on each get().
 */
public final class WebLinkInfoSerializerFactory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        return createTracker();
    }

    public WebLinkInfoSerializerFactory(Provider<DriverLogger> provider) {
        this.appLoggerProvider = provider;
    }

    public WebLinkInfoSerializer createTracker() {
        return newTracker(this.appLoggerProvider.get());
    }

    public static WebLinkInfoSerializerFactory create(Provider<DriverLogger> provider) {
        return new WebLinkInfoSerializerFactory(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static WebLinkInfoSerializer newTracker(DriverLogger appLogger5) {
        return new WebLinkInfoSerializer(appLogger5);
    }
}
