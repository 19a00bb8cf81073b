/*
 * Implements LatestMatchTimeRepository by passing every getLong and putLong call unchanged to the
 * injected LongKeyValueStore.
 */
package app.driver

import javax.inject.Inject

class LongStore
    @Inject
    constructor(
        private val delegate: LongKeyValueStore,
    ) : LatestMatchTimeRepository {
        override fun getLong(key: String): Long = delegate.getLong(key)

        override fun putLong(
            key: String,
            value: Long,
        ) = delegate.putLong(key, value)
    }
