/*
 * Decides whether a failure may be retried and how to word it.
 */
package app.driver

interface ErrorResolver {
   fun isRetryable(throwable:Throwable):Boolean

   fun getErrorMessage(throwable: Throwable?): String

}
