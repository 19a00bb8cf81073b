/*
 * Provides an injectable Sentinel implementation that holds no state and adds no behavior.
 */
package app.driver;

import javax.inject.Inject;

public final class DefaultOrderModule implements Sentinel {
    @Inject
    public DefaultOrderModule() {
    }
}
