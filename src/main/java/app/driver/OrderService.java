package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderService {
	/**
	 * Suspending calls: load returns a String, and save takes two Strings.
	 */
	Object loadThumbnail(String str, Continuation<? super String> continuation);

	Object saveThumbnail(String str, String str2, Continuation<? super Unit> continuation);
}
