/*
 * Merges several LiveData sources into one derived LiveData. Each helper registers every source on
 * a MediatorLiveData. Whenever any source emits, the helper recomputes the result from the current
 * values of all sources. The two top-level overloads delegate to the receiver-based versions.
 */
package com.garterio.lib_common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A source that has not emitted yet arrives as null; for example, if this emits 3 while the other
 * is unset, block gets (3, null).
 */
fun <T, U, R> LiveData<T>.combineWith(
    liveData: LiveData<U>,
    block: (T?, U?) -> R
): LiveData<R> {
    val resultLiveData = MediatorLiveData<R>()
    // The mediator observes its sources only while it has an active observer, so nothing is
    // computed until the result is observed.
    resultLiveData.addSource(this) {
        resultLiveData.value = block(this.value, liveData.value)
    }
    // Passing the receiver itself as the other source makes addSource throw, because that LiveData
    // is already registered with a different observer.
    resultLiveData.addSource(liveData) {
        resultLiveData.value = block(this.value, liveData.value)
    }
    return resultLiveData
}

/**
 * Three-source form: each emission from any source re-runs block once with the latest values of
 * all three.
 */
fun <T, U, V, R> LiveData<T>.combineWith(
    liveData1: LiveData<U>,
    liveData2: LiveData<V>,
    block: (T?, U?, V?) -> R
): LiveData<R> {
    val resultLiveData = MediatorLiveData<R>()
    resultLiveData.addSource(this) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value)
    }
    resultLiveData.addSource(liveData1) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value)
    }
    resultLiveData.addSource(liveData2) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value)
    }
    return resultLiveData
}

/**
 * Four-source form following the same rule, where block sees null for any source still unset.
 */
fun <T, U, V, W, R> LiveData<T>.combineWith(
    liveData1: LiveData<U>,
    liveData2: LiveData<V>,
    liveData3: LiveData<W>,
    block: (T?, U?, V?, W?) -> R
): LiveData<R> {
    val resultLiveData = MediatorLiveData<R>()
    resultLiveData.addSource(this) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value, liveData3.value)
    }
    resultLiveData.addSource(liveData1) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value, liveData3.value)
    }
    resultLiveData.addSource(liveData2) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value, liveData3.value)
    }
    resultLiveData.addSource(liveData3) {
        resultLiveData.value = block(this.value, liveData1.value, liveData2.value, liveData3.value)
    }
    return resultLiveData
}

/**
 * The same combination called with both sources as arguments.
 */
@JvmName("combineBoth")
fun <T, U, R> combineWith(
    liveData1: LiveData<T>,
    liveData2: LiveData<U>,
    block: (T?, U?) -> R
): LiveData<R> = liveData1.combineWith(liveData2, block)

/**
 * The same combination called with all three sources as arguments.
 */
@JvmName("combineThree")
fun <T, U, V, R> combineWith(
    liveData1: LiveData<T>,
    liveData2: LiveData<U>,
    liveData3: LiveData<V>,
    block: (T?, U?, V?) -> R
): LiveData<R> = liveData1.combineWith(liveData2, liveData3, block)
