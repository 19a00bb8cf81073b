/*
 * Suspending calls for CPF statement data: fetchStatements takes no arguments, while
 * fetchStatement takes a string and yields a CpfStatementUrlDataResponse.
 */
package app.driver;

import com.garterio.global.driver.data.cpf.CpfStatementDataResponse;

import kotlin.coroutines.Continuation;

public interface CpfService {
    Object fetchStatement(String str, Continuation<? super CpfStatementUrlDataResponse> continuation);

    Object fetchStatements(Continuation<? super CpfStatementDataResponse> continuation);
}
