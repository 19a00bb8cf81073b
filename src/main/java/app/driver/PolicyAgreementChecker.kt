/*
 * Checks a policy update agreement request, giving a Boolean answer inside Result.
 */
package app.driver

interface PolicyAgreementChecker {
    suspend fun check(args: AgreePolicyUpdateRequestArgs): Result<Boolean>
}
