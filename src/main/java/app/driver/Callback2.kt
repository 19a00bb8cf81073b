package app.driver

/**
 * The action a slide button runs once its knob is slid past the activation point
 * (SlideButton.setOnActiveListener).
 */
fun interface Callback2 {
    fun run()
}

/** The name SosFragment gives the same listener. */
typealias OnSlideActiveListener = Callback2
