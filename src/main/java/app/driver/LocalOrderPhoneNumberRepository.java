/*
 * Suspending local store of order phone numbers, read and saved by three strings and an int. A
 * sweep deletes expired entries within a given coroutine scope.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface LocalOrderPhoneNumberRepository {
	Object getPhoneNumber(String str, String str2, int i, String str3, Continuation<? super OrderPhoneNumberData> continuation);

	Object savePhoneNumber(String str, String str2, int i, String str3, OrderPhoneNumberData orderPhoneNumberData, Continuation<? super Unit> continuation);

	Object scanAndDeleteExpiredPhoneNumber(CoroutineScope payload, Continuation<? super Unit> continuation);
}
