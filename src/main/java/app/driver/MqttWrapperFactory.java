/*
 * Builds MqttWrapper objects for Dagger from a context, a logger, a Listener and an
 * OnlineDriversEventHandler. createFactory stores the providers, provide() resolves them in order,
 * and newInstance passes them to the MqttWrapper constructor. get() forwards to provide().
 */
package app.driver;

import android.content.Context;

import com.garterio.lib_common.mqtt.impl.MqttWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttWrapperFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DriverLogger> driverLoggerProvider;
    private final Provider<Listener> listenerProvider;
    private final Provider<OnlineDriversEventHandler> onlineDriversEventHandlerProvider;

    public MqttWrapperFactory(Provider<Context> contextProvider, Provider<DriverLogger> driverLoggerProvider, Provider<Listener> listenerProvider, Provider<OnlineDriversEventHandler> onlineDriversEventHandlerProvider) {
        this.contextProvider = contextProvider;
        this.driverLoggerProvider = driverLoggerProvider;
        this.listenerProvider = listenerProvider;
        this.onlineDriversEventHandlerProvider = onlineDriversEventHandlerProvider;
    }

    /**
     * Every call constructs a new MqttWrapper and fetches all four dependencies again; the factory
     * caches nothing.
     */
    public MqttWrapper provide() {
        return newInstance(this.contextProvider.get(), this.driverLoggerProvider.get(), this.listenerProvider.get(), this.onlineDriversEventHandlerProvider.get());
    }

    public static MqttWrapperFactory createFactory(Provider<Context> contextProvider, Provider<DriverLogger> driverLoggerProvider, Provider<Listener> listenerProvider, Provider<OnlineDriversEventHandler> onlineDriversEventHandlerProvider) {
        return new MqttWrapperFactory(contextProvider, driverLoggerProvider, listenerProvider, onlineDriversEventHandlerProvider);
    }

    /**
     * Takes resolved dependencies directly, for callers that build the wrapper without providers.
     */
    public static MqttWrapper newInstance(Context context, DriverLogger driverLogger, Listener listener, OnlineDriversEventHandler onlineDriversEventHandler) {
        return new MqttWrapper(context, driverLogger, listener, onlineDriversEventHandler);
    }

    @Override
    public Object get() {
        return provide();
    }
}
