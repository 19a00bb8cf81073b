/*
 * Continuation-passing API that saves an AdRecord and fetches one back.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProfileApi {
    Object saveProfile(AdRecord record, Continuation<? super Unit> continuation);
    Object fetchProfile(Continuation<? super AdRecord> continuation);
}
