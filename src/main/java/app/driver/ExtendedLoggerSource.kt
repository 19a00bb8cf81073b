package app.driver

import timber.log.Timber

class ExtendedLoggerSource(
    private val delegatingTree: DelegatingLoggerProvider,
    private val crashlyticsTree: DebugTreeBuilder,
    private val noOpTree: NoOpLoggerProvider
) : BatchEncoder {

    /**
     * Same as the default source with the tree from DebugTreeBuilder placed between the other two.
     */
    override fun encode(): List<Timber.Tree> {
        return listOf(delegatingTree.createTree(), crashlyticsTree.build(), noOpTree.createTree())
    }
}
