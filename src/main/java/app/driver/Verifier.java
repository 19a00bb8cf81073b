/*
 * Suspending check that maps an OrderDiagnosis to an AnalysisResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface Verifier {
    Object verify(OrderDiagnosis orderDiagnosis, Continuation<? super AnalysisResponse> continuation);
}
