/*
 * Exposes a "request" call to scripts under the module name "network": it reads the "method",
 * "params" and "usedCache" fields of the script's argument and hands them, with two wrappers
 * around the callback sender, to the runtime from ServiceFacade.
 */
package com.lantatra.sdk.module.net;

import com.lantatra.sdk.utils.ThreadMode;

import app.driver.CallbackHolder;
import app.driver.CallbackRef;
import app.driver.HostComponent;
import app.driver.JsCallbackSender;
import app.driver.JsMethod;
import app.driver.JsModule;
import app.driver.PaladinHost;
import app.driver.ScriptHost;
import app.driver.ServiceFacade;

import org.json.JSONObject;

@JsModule(moduleName = "network")
public class PLDNetworkModule extends HostComponent {

    public PLDNetworkModule(PaladinHost host) {
        super(host);
    }

    @JsMethod(threadMode = ThreadMode.JS)
    public void request(JSONObject params, JsCallbackSender sender) {
        // A missing "params" object yields null data, and a missing "usedCache" yields false.
        String url = params.optString("method");
        JSONObject data = params.optJSONObject("params");
        boolean useCache = params.optBoolean("usedCache");

        ScriptHost host = ServiceFacade.getRuntime();
        // Without a sender no request is made at all.
        if (sender != null)
            host.request(url, data, useCache,
                    new CallbackHolder(sender),
                    new CallbackRef(sender));
    }
}
