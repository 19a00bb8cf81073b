/*
 * Suspending calls that fetch pending CpfStatementData and submit a report built from an int, a
 * long and a string.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReportSubmitter {
    Object fetchPending(Continuation<? super CpfStatementData> continuation);

    Object submitReport(int i, long j, String str, Continuation<? super Unit> continuation);
}
