/*
 * One suspending fetch, with no arguments, of the driver policy agreement response.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PolicyAgreementRepository {
    Object fetchPolicyAgreement(Continuation<? super DriverPolicyAgreementDataResponse> continuation);
}
