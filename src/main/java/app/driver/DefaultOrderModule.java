package app.driver;

import app.driver.ltw;

public final class DefaultOrderModule implements Sentinel {
    @ltw
    public DefaultOrderModule() {
    }
}
