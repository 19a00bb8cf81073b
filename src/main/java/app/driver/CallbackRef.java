/*
 * Wraps a JsCallbackSender so it can travel as a CallbackMarker2.
 */
package app.driver;

public final class CallbackRef implements CallbackMarker2 {

    public final JsCallbackSender bridge;

    public CallbackRef(JsCallbackSender bridge) {
        this.bridge = bridge;
    }
}
