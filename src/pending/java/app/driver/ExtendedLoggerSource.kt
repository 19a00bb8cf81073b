package app.driver

class ExtendedLoggerSource(
    private val delegatingTree: DelegatingLoggerProvider,
    private val crashlyticsTree: ReportBuilder2,
    private val noOpTree: NoOpLoggerProvider
) : BatchEncoder {

    /**
     * Same as the default source with the tree from ReportBuilder2 placed between the other two.
     */
    override fun encode(): List<Logging.Tree> {
        return listOf(delegatingTree.createTree(), crashlyticsTree.build(), noOpTree.createTree())
    }
}
