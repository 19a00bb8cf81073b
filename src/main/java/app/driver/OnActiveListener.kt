package app.driver

/**
 * The slide button's active listener ([Callback2]) in the form the button demo implements:
 * sliding past the activation point runs [onActive].
 */
interface OnActiveListener : Callback2 {
    fun onActive()

    override fun run() = onActive()
}
