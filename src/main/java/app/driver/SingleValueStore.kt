/*
 * Holds at most one string behind a mutex so coroutines can claim, test and release it as single
 * steps; putIfAbsent claims only when empty and removeIfEquals releases only on a match.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleValueStore @Inject constructor() {
    private val managerLazy = lazy { Mutex() }
    private val manager by managerLazy

    private var value: String? = null

    /**
     * Storing null while the store is empty still returns true and leaves it empty.
     */
    suspend fun putIfAbsent(newValue: String?) = manager.withLock {
        return@withLock if (value == null) {
            value = newValue
            true
        } else false
    }

    suspend fun equalsValue(expected: String?) = manager.withLock {
        value == expected
    }

    /**
     * With a null expected, it returns true only when already empty, and clears nothing.
     */
    suspend fun removeIfEquals(expected: String?) = manager.withLock {
        return@withLock if (value == expected) {
            value = null
            true
        } else false
    }

    suspend fun getValue() = manager.withLock {
        value
    }
}
