/*
 * Pairs a host with a pin string, as listed in the pinning Config.
 */
package app.driver;

public class PinEntry {
    public String host;
    public String pin;

    public PinEntry(String host, String pin) {
        this.host = host;
        this.pin = pin;
    }
}
