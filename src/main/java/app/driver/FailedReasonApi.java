/*
 * Suspending contract that yields FailedReasonData, called from Java through a Kotlin
 * Continuation.
 */
package app.driver;

import com.garterio.driver.module_record.proof.failedreason.FailedReasonData;

import kotlin.coroutines.Continuation;

public interface FailedReasonApi {

   Object fetchFailedReason(Continuation<? super FailedReasonData> continuation);
}
