package app.driver

class DefaultLoggerSource(
    private val delegatingTree: DelegatingLoggerProvider,
    private val noOpTree: NoOpLoggerProvider
) : BatchEncoder {

    /**
     * Returns the delegating tree first, then the no-op tree.
     */
    override fun encode(): List<Logging.Tree> {
        return listOf(delegatingTree.createTree(), noOpTree.createTree())
    }
}
