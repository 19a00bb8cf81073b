/*
 * Wraps a JsCallbackSender so it can travel as a CallbackTag.
 */
package app.driver;

public final class CallbackHolder implements CallbackTag {

    public final JsCallbackSender bridge;

    public CallbackHolder(JsCallbackSender bridge) {
        this.bridge = bridge;
    }
}
