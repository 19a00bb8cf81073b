package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending read and write of a single Boolean enabled flag.
 */
public interface PopFailedLocalSource {
    Object isEnabled(Continuation<? super Boolean> continuation);

    Object setEnabled(boolean enabled, Continuation<? super Unit> continuation);
}
