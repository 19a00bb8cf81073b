/*
 * Supplies a BatchEncoder tree list: a new delegating tree followed by a no-op tree, created fresh
 * on each encode call.
 */
package app.driver

import timber.log.Timber

class DefaultLoggerSource(
    private val delegatingTree: DelegatingLoggerProvider,
    private val noOpTree: NoOpLoggerProvider
) : BatchEncoder {

    override fun encode(): List<Timber.Tree> {
        return listOf(delegatingTree.createTree(), noOpTree.createTree())
    }
}
