/*
 * Declares a suspending conversion from F to To, which SuspendRxBridge wraps.
 */
package app.driver

interface SuspendTransform<F, To> {
    suspend fun transform(from: F): To
}
