/*
 * An event named is_mqtt_connected that carries one connection flag. Equality and hashing use only
 * that flag, and the same flag also decides isPersistent.
 */
package app.driver;

public final class MqttConnectedProfile extends NamedEvent {
    private final boolean connectedState;
    private final boolean isMqttConnected;

    public MqttConnectedProfile(boolean isConnected) {
        super("is_mqtt_connected");
        this.isMqttConnected = isConnected;
        this.connectedState = isConnected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttConnectedProfile)) {
            return false;
        }
        return this.isMqttConnected == ((MqttConnectedProfile) obj).isMqttConnected;
    }

    @Override
    public int hashCode() {
        // Returns 1 for a connected profile and 0 otherwise, which agrees with equals, since
        // equals compares only the flag.
        boolean connected = this.isMqttConnected;
        if (connected) {
            return 1;
        }
        return connected ? 1 : 0;
    }

    @Override
    public boolean isPersistent() {
        // connectedState is set from the same constructor argument as isMqttConnected, so a
        // connected event is persistent and a disconnected one is not.
        return this.connectedState;
    }

    @Override
    public String toString() {
        return "MqttConnectedProfile(isMqttConnected=" + this.isMqttConnected + ")";
    }
}
