package app.driver;

import javax.inject.Inject;
import app.driver.mxx;

/**
 * Has no state. Each build() call returns a new mxx.OOOo typed as mxx.OO00.
 */
public final class ReportBuilder2 {
    @Inject
    public ReportBuilder2() {
    }

    /**
     * A new object is returned on every call, so callers never share a result.
     */
    public final mxx.OO00 build() {
        return new mxx.OOOo();
    }
}
