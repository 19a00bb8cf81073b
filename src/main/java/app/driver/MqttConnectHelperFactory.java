/*
 * Creates MqttConnectHelper objects for Dagger from a single MqttWrapper provider. provide()
 * resolves the wrapper and newInstance passes it to the constructor, while get() forwards to
 * provide().
 */
package app.driver;

import com.garterio.lib_common.mqtt.impl.MqttConnectHelper;
import com.garterio.lib_common.mqtt.impl.MqttWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttConnectHelperFactory implements Factory {

    private final Provider<MqttWrapper> mqttWrapperProvider;

    public MqttConnectHelperFactory(Provider<MqttWrapper> mqttWrapperProvider) {
        this.mqttWrapperProvider = mqttWrapperProvider;
    }

    /**
     * A new helper is built on each call; whether helpers share one wrapper depends on the scope
     * of the wrapper provider.
     */
    public MqttConnectHelper provide() {
        return newInstance(this.mqttWrapperProvider.get());
    }

    public static MqttConnectHelperFactory createFactory(Provider<MqttWrapper> mqttWrapperProvider) {
        return new MqttConnectHelperFactory(mqttWrapperProvider);
    }

    public static MqttConnectHelper newInstance(MqttWrapper mqttWrapper) {
        return new MqttConnectHelper(mqttWrapper);
    }

    @Override
    public Object get() {
        return provide();
    }
}
