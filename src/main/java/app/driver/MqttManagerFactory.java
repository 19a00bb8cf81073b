/*
 * Supplies MqttManager instances to Dagger from twelve providers. These cover the MQTT wrapper and
 * connect helper, an event sink and analytics tracker, login state, the config getter, foreground
 * state, a key-value store, coroutine scope and context, and logging. provide() resolves ten
 * providers at once but wraps the wrapper and connect-helper providers in Dagger lazies, so those
 * two are only built when MqttManager first asks for them. createFactory captures the providers,
 * get() forwards to provide(), and newInstance lets callers pass their own Lazy values.
 */
package app.driver;

import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.mqtt.impl.MqttConnectHelper;
import com.garterio.lib_common.mqtt.impl.MqttWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttManagerFactory implements Factory {

    /**
     * This is kept as a Provider and passed on through DoubleCheck.lazy, so resolving this factory
     * does not create the wrapper.
     */
    private final Provider<MqttWrapper> mqttWrapperProvider;
    private final Provider<MqttConnectHelper> mqttConnectHelperProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<LoginStateProvider> coroutineScopeProviderProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<MqttConfigGetter> mqttConfigGetterProvider;
    private final Provider<IAppForegroundBackgroundProvider> appForegroundProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    private final Provider<DriverLogger> driverLoggerProvider;

    /**
     * The constructor, createFactory and newInstance all keep the same twelve-position order, so a
     * change in one must be mirrored in the others.
     */
    public MqttManagerFactory(Provider<MqttWrapper> mqttWrapperProvider, Provider<MqttConnectHelper> mqttConnectHelperProvider, Provider<EventSink> eventSinkProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LoginStateProvider> coroutineScopeProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<MqttConfigGetter> mqttConfigGetterProvider, Provider<IAppForegroundBackgroundProvider> appForegroundProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<DriverLogger> driverLoggerProvider) {
        this.mqttWrapperProvider = mqttWrapperProvider;
        this.mqttConnectHelperProvider = mqttConnectHelperProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.coroutineScopeProviderProvider = coroutineScopeProviderProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.mqttConfigGetterProvider = mqttConfigGetterProvider;
        this.appForegroundProvider = appForegroundProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.driverLoggerProvider = driverLoggerProvider;
    }

    public MqttManager provide() {
        // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and then
        // keeps returning that same object. Each provide() call makes new lazies, so two
        // MqttManager instances may each get their own wrapper and helper unless the underlying
        // providers are scoped. The other ten providers are called right away, in argument order.
        return newInstance(DoubleCheck.lazy(this.mqttWrapperProvider), DoubleCheck.lazy(this.mqttConnectHelperProvider), this.eventSinkProvider.get(), this.analyticsTrackerProvider.get(), this.coroutineScopeProviderProvider.get(), this.eventLoggerProvider.get(), this.mqttConfigGetterProvider.get(), this.appForegroundProvider.get(), this.keyValueStoreProvider.get(), this.coroutineContextProviderProvider.get(), this.appCoroutineScopeProvider.get(), this.driverLoggerProvider.get());
    }

    public static MqttManagerFactory createFactory(Provider<MqttWrapper> mqttWrapperProvider, Provider<MqttConnectHelper> mqttConnectHelperProvider, Provider<EventSink> eventSinkProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LoginStateProvider> coroutineScopeProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<MqttConfigGetter> mqttConfigGetterProvider, Provider<IAppForegroundBackgroundProvider> appForegroundProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<DriverLogger> driverLoggerProvider) {
        return new MqttManagerFactory(mqttWrapperProvider, mqttConnectHelperProvider, eventSinkProvider, analyticsTrackerProvider, coroutineScopeProviderProvider, eventLoggerProvider, mqttConfigGetterProvider, appForegroundProvider, keyValueStoreProvider, coroutineContextProviderProvider, appCoroutineScopeProvider, driverLoggerProvider);
    }

    /**
     * The first two parameters are Lazy, so a direct caller must supply Lazy values; this keeps
     * the wrapper and connect helper from being built at construction time.
     */
    public static MqttManager newInstance(Lazy<MqttWrapper> mqttWrapper, Lazy<MqttConnectHelper> mqttConnectHelper, EventSink eventSink, AnalyticsTracker analyticsTracker, LoginStateProvider coroutineScopeProvider, EventLogger eventLogger, MqttConfigGetter mqttConfigGetter, IAppForegroundBackgroundProvider iAppForegroundBackgroundProvider, KeyValueStore keyValueStore, Triple3Holder coroutineContextProvider, AppCoroutineScope appCoroutineScope, DriverLogger driverLogger) {
        return new MqttManager(mqttWrapper, mqttConnectHelper, eventSink, analyticsTracker, coroutineScopeProvider, eventLogger, mqttConfigGetter, iAppForegroundBackgroundProvider, keyValueStore, coroutineContextProvider, appCoroutineScope, driverLogger);
    }

    @Override
    public Object get() {
        return provide();
    }
}
