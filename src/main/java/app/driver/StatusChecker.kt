/*
 * Defines the contract for checking a record by id and type, which returns Accepted or one of a
 * sealed set of failures.
 */
package app.driver

/**
 * 检查记录状态接口
 */
interface StatusChecker {
    sealed interface CheckResult {
        object Accepted : CheckResult
        sealed interface Failure : CheckResult {
            object Unknown      : Failure
            object Duplicate    : Failure  // 10007 / 10009
            object NetworkError : Failure
            object Rejected     : Failure  // 31101
        }
    }
    suspend fun check(recordId: String, type: Int): CheckResult

    companion object
}
