/*
 * Suspending store of two boolean flags, available and enabled, each with its own getter and
 * setter, plus a reset call.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeatureToggle {
    Object isAvailable(Continuation<? super Boolean> continuation);

    Object isEnabled(Continuation<? super Boolean> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object setAvailable(boolean z, Continuation<? super Unit> continuation);

    Object setEnabled(boolean z, Continuation<? super Unit> continuation);
}
