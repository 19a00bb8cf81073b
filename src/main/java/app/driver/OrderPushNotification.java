package app.driver;

/**
 * Anything that exposes a string label.
 */
public interface OrderPushNotification {
    String getLabel();
}
