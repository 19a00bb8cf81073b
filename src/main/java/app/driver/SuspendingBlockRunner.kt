package app.driver

object SuspendingBlockRunner {
    // Holds a pending slot on the gate while the block runs.
    @JvmStatic
    suspend fun runGuarded(executable: ExecutorGate, block: suspend () -> Unit) {
        executable.addPending()
        // After release addPending counts nothing, so the block is skipped.
        if (executable.isReleased) {
            return
        }
        try {
            block()
        } catch (exception: Throwable) {
            // The slot is returned on failure too, before rethrowing.
            executable.removePending()
            throw exception
        }
        executable.removePending()
    }
}
