package app.driver

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups three coroutine dispatchers. Only their position tells them apart, so callers depend on
 * the order: main, io, default (see CommonModule).
 */
data class Triple3Holder(val first: CoroutineDispatcher, val second: CoroutineDispatcher, val third: CoroutineDispatcher) :
    AppCoroutineDispatchers(first, second)

/** The default (computation) dispatcher, third in the order above; DiagnosisTrigger launches on it. */
val Triple3Holder.computation: CoroutineDispatcher get() = third
