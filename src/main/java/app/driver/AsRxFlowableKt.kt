/*
 * Bridges a hot SharedFlow into an RxJava Flowable by resending each collected value through
 * rxFlowable.
 */
package app.driver

import io.reactivex.Flowable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.rx2.rxFlowable

fun <T : Any> SharedFlow<T>.asRxFlowable(): Flowable<T> =
    rxFlowable {
        this@asRxFlowable.collect { send(it) }
    }
