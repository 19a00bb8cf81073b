/*
 * Base for a background job whose execute runs doWork on the given scheduler, or on the calling
 * thread when none is supplied.
 */
package app.driver

abstract class ThrottledTask(
    protected val baseDelay: Int,
    current: Int,
    private val dispatcher: GlobalTaskScheduler?
) {

    @Volatile
    var currentDelay: Int = current
        protected set


    fun execute() {
        if (dispatcher != null) {
            dispatcher.execute {
                doWork()
            }
        } else {
            doWork()
        }
    }

    abstract fun onSuccess()
    abstract fun doWork()
    abstract fun onStart()
}
