/*
 * Continuation-passing call that registers a push token with cidType, package name and openNotify.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentPushGateway {
    Object registerPushToken(String token, int cidType, String packageName, int openNotify, Continuation<? super Unit> continuation);
}
