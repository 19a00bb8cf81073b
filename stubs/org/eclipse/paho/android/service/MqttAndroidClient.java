// Stand-in for the MqttAndroidClient of the Paho Android fork that the MQTT library is written on
// (the registry serves only the plain org.eclipse.paho.android.service, which lacks the fork's
// members). The fork runs the connection in its MqttService; here the client holds the connection
// itself, on the served Paho client (MqttAsyncClient with MemoryPersistence): connect, subscribe,
// unsubscribe, publish, disconnect and close go straight to it. Its keep-alive pings are reported
// to the MqttServiceCallback as the fork's service reports them.
package org.eclipse.paho.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.Timer;
import java.util.TimerTask;

public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private volatile MqttServiceCallback mqttServiceCallback;
    private boolean openNetworkConnectionMonitor = true;
    private boolean debug;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence(), new ServicePingSender());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The fork's service watches the network itself unless this is off; no service watches here. */
    public void setOpenNetworkConnectionMonitor(boolean open) {
        this.openNetworkConnectionMonitor = open;
    }

    /** Whether the client's actions go to MqttSdkLogger. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setBufferOptsNew(DisconnectedBufferOptions bufferOpts) {
        client.setBufferOpts(bufferOpts);
    }

    public void setMqttServiceCallback(MqttServiceCallback callback) {
        this.mqttServiceCallback = callback;
    }

    public MqttServiceCallback getMqttServiceCallback() {
        return mqttServiceCallback;
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback)
            throws MqttException {
        log("connect " + client.getServerURI() + " clientId=" + client.getClientId());
        return client.connect(options, userContext, callback);
    }

    public IMqttToken subscribe(String[] topic, int[] qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.subscribe(topic, qos, userContext, callback);
    }

    public IMqttToken unsubscribe(String[] topic, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.unsubscribe(topic, userContext, callback);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext,
                                      IMqttActionListener callback) throws MqttException {
        return client.publish(topic, message, userContext, callback);
    }

    public IMqttToken disconnect() throws MqttException {
        log("disconnect clientId=" + client.getClientId());
        return client.disconnect();
    }

    /** Releases the client; after a disconnect() it closes once the disconnect is done. */
    public void close() throws MqttException {
        log("close clientId=" + client.getClientId());
        client.close();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public String getClientId() {
        return client.getClientId();
    }

    /** The fork unbinds its service and receivers here; this client registers none. */
    public void unregisterResources() {
    }

    private void log(String msg) {
        if (debug) {
            MqttSdkLogger.log("MqttAndroidClient " + msg);
        }
    }

    /** Sends the keep-alive pings on a timer and tells the service callback of each. */
    private class ServicePingSender implements MqttPingSender {
        private ClientComms comms;
        private Timer timer;

        @Override
        public void init(ClientComms comms) {
            this.comms = comms;
        }

        @Override
        public synchronized void start() {
            timer = new Timer("MQTT Ping: " + comms.getClient().getClientId(), true);
            schedule(comms.getKeepAlive());
        }

        @Override
        public synchronized void stop() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        @Override
        public synchronized void schedule(long delayInMilliseconds) {
            if (timer == null) {
                return;
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final MqttServiceCallback callback = mqttServiceCallback;
                    if (callback != null) {
                        callback.onScheduledPing();
                    }
                    comms.checkForActivity(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            if (callback != null) {
                                callback.onPing(true);
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            if (callback != null) {
                                callback.onPing(false);
                            }
                        }
                    });
                }
            }, delayInMilliseconds);
        }
    }
}
