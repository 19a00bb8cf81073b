package com.lantatra.sdk.module.nav;

import app.driver.HostComponent;
import app.driver.PaladinHost;

/**
 * Stand-in for the script engine's built-in navigator (routing) module, which the first commit does not hold.
 * It has no JsModule annotation, so ModuleRegistry skips it and the scripts' calls to that module
 * find no bridge; the built-in modules that the first commit holds (modal, network, localization)
 * and the app's own modules register as before. Listed in README "Stand-ins".
 */
public class PLDNavigatorModule extends HostComponent {

    public PLDNavigatorModule(PaladinHost host) {
        super(host);
    }
}
