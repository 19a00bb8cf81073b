/*
 * Continuation-passing remote call that pushes a String name and resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteNameSaver {
    Object pushName(String to, Continuation<? super Unit> continuation);
}
