package app.driver

/**
 * The action a slide button runs once its knob is slid past the activation point
 * (SlideButton.setOnActiveListener).
 */
fun interface OnSlideActiveListener {
    fun run()
}
