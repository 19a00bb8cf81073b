/*
 * Suspending check that resumes its Continuation with a single Boolean flag.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    Object isEnabled(Continuation<? super Boolean> $completion);
}
