/*
 * Suspending repository call in Kotlin coroutine form that submits a policy-update agreement and
 * yields a Boolean through the Continuation.
 */
package app.driver;

import com.garterio.global.driver.data.policyupdate.AgreePolicyUpdateRequestRepoArgs;

import kotlin.coroutines.Continuation;

public interface AgreePolicyUpdateRepository {
    Object agreePolicyUpdate(AgreePolicyUpdateRequestRepoArgs agreePolicyUpdateRequestRepoArgs, Continuation<? super Boolean> continuation);
}
