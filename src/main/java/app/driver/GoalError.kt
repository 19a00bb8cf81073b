/*
 * Goal errors are a closed set: a message id alone, or a message id with minimum, maximum and
 * currency format arguments.
 */
package app.driver

sealed class GoalError {

    data class ErrorWithMessageId(
        val errorMsgId: Int
    ) : GoalError()

    data class ErrorWithIncomeTarget(
        val errorMsgId: Int,
        val minFormatArg: String,
        val maxFormatArg: String,
        val currencyFormatArg: String
    ) : GoalError()
}
