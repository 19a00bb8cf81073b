package app.driver

/**
 * The slide button's active listener ([OnSlideActiveListener]) in the form the button demo implements:
 * sliding past the activation point runs [onActive].
 */
interface OnActiveListener : OnSlideActiveListener {
    fun onActive()

    override fun run() = onActive()
}
