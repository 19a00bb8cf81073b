/*
 * Forwards every MarkerInterface flag read and write unchanged to the injected FlagSource, without
 * caching.
 */
package app.driver

import javax.inject.Inject

class FlagAdapter @Inject constructor(
    private val delegate: FlagSource,
) : MarkerInterface {

    override suspend fun setFlag(flag: Boolean) {
        delegate.setFlag(flag)
    }

    override suspend fun getFlag(): Boolean {
        return delegate.getFlag()
    }
}
