package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending read and write of whether the privacy policy was read.
 */
public interface PopFailedLocalSource {
    Object isPrivacyPolicyRead(Continuation<? super Boolean> continuation);

    Object setPrivacyPolicyRead(boolean hasRead, Continuation<? super Unit> continuation);
}
