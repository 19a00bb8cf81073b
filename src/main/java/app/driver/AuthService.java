/*
 * Kotlin suspend-style calls that read the online flag and set it online.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthService {
	Object isOnline(Continuation<? super Boolean> continuation);

	Object setOnline(Continuation<? super Unit> continuation);
}
