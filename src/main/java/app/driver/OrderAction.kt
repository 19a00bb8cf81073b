package app.driver

sealed class OrderAction {
    /**
     * Each concrete action maps itself to a ProofStatus.
     */
    abstract fun resolve(): ProofStatus
}
