/*
 * Suspending store: insert writes one record from eleven arguments and resumes with Unit, and
 * getAll resumes with a FacialRecognitionResponse.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderRecordStore {
    Object getAll(Continuation<? super FacialRecognitionResponse> $completion);

    Object insert(String recordId, long firstTime, long secondTime, int type, String name, long amount, String label, String detail, long startValue, long endValue, boolean flag, Continuation<? super Unit> $completion);
}
