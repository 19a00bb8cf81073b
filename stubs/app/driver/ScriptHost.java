package app.driver;

import org.json.JSONObject;

/**
 * Stand-in for the Paladin engine's script host, the engine part that carries a page script's
 * network requests (PLDNetworkModule.request); the first commit does not hold it and no registry
 * serves it. Not rebuilt: a request is not sent and gets no answer.
 */
public class ScriptHost {

    public void request(String url, JSONObject data, boolean useCache, CallbackTag onSuccess,
            CallbackMarker2 onFailure) {
        PldLog.warn("ScriptHost", "no script host: request to " + url + " not sent");
    }
}
