/*
 * Pairs stop-card content with a toast effect, and toString prints them under fixed labels.
 */
package app.driver

data class ToastState(val content: StopCardData, val effect: Effect) {

    override fun toString(): String = "hll(OOO0=$content, OOoO=$effect)"

    /**
     * A toast either shows the given colored text or is dismissed, which carries no text.
     */
    sealed class Effect {

        data class Show(val text: ColoredTextState) : Effect()
        object Dismiss : Effect()
    }
}
