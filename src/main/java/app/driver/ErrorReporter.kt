/*
 * Forwards each reported throwable to the tracker obtained from ServiceFacade.
 */
package app.driver

object ErrorReporter : ReturnMarker {
    override fun reportThrowable(throwable: Throwable) {
        ServiceFacade.getTracker().reportError(throwable)
    }
}
