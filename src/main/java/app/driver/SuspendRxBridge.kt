/*
 * Exposes a SuspendTransform to RxJava code as a Single that runs the suspend call through
 * rxSingle.
 */
package app.driver

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

object SuspendRxBridge {

    @JvmStatic
    fun <F, To : Any> toSingle(
        transform: SuspendTransform<F, To>,
        from: F
    ): Single<To> = rxSingle {
        transform.transform(from)
    }
}
