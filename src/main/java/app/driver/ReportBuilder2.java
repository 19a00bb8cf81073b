package app.driver;

import app.driver.ltw;
import app.driver.mxx;

/**
 * Has no state. Each build() call returns a new mxx.OOOo typed as mxx.OO00.
 */
public final class ReportBuilder2 {
    @ltw
    public ReportBuilder2() {
    }

    /**
     * A new object is returned on every call, so callers never share a result.
     */
    public final mxx.OO00 build() {
        return new mxx.OOOo();
    }
}
