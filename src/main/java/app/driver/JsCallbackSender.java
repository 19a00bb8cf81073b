/*
 * Binds one JS callback id to a PaladinHost so native code can reply to JS. resolve and
 * sendComplete dispatch with the success-complete status, sendAction with the action status, and
 * all of them reuse the same id.
 */
package app.driver;

import com.lantatra.sdk.core.PLDJSVCDispatcher;

import org.json.JSONObject;

public class JsCallbackSender {

    private final PaladinHost host;
    private final String callbackId;

    public JsCallbackSender(PaladinHost host, String callbackID) {
        this.host = host;
        this.callbackId = callbackID;
    }

    public void resolve(JSONObject resultData) {
        sendComplete(resultData);
    }

    public void sendComplete(JSONObject data) {
        PLDJSVCDispatcher.dispatchCallback(host, this.callbackId, data, PLDJSVCDispatcher.PLDBridgeStatus.PLDBridgeStatusSuccessComplete);
    }

    public void sendAction(JSONObject data) {
        PLDJSVCDispatcher.dispatchCallback(host, this.callbackId, data, PLDJSVCDispatcher.PLDBridgeStatus.PLDBridgeStatusAction);
    }
}
