/*
 * A predicate over running app processes that matches one uid and process name, passing the
 * comparison to AppInjector.matchesProcess.
 */
package app.driver;

import android.app.ActivityManager;


import java.util.function.Predicate;

public final class RunningProcessFilter implements Predicate {
    public final int uid;
    public final String processName;

    public RunningProcessFilter(int uid, String processName) {
        this.uid = uid;
        this.processName = processName;
    }

    /**
     * and, negate and or only defer to the interface's default combinators.
     */
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The argument is cast to ActivityManager.RunningAppProcessInfo, so testing any other type
        // throws ClassCastException.
        return AppInjector.matchesProcess(this.uid, this.processName, (ActivityManager.RunningAppProcessInfo) obj);
    }
}
