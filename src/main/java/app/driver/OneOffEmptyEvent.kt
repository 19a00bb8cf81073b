/*
 * A payload-free event whose handling runs at most once. Its several alias names only read or set
 * the single isConsumed flag, through consumeIfNotConsumed or markConsumed.
 */
package app.driver

class OneOffEmptyEvent {

    var isConsumed: Boolean = false
        private set

    /**
     * The block runs before the flag is set, so if the block throws, the event stays unconsumed
     * and can run again.
     */
    fun consumeIfNotConsumed(block: () -> Unit) {
        if (!isConsumed) {
            block()
            markConsumed()
        }
    }

    /** The name SimpleWebBrowserFragment's observers call. */
    fun getOnceIfNotHandled(block: () -> Unit) = consumeIfNotConsumed(block)

    /** The names DriverKitWebBrowserActivity's close observer calls: [isConsumed] and [markConsumed]. */
    fun hasBeenHandled(): Boolean = isConsumed

    fun markHandled() = markConsumed()

    /** The names OnboardingActivity's observers call: [isConsumed] and [markConsumed]. */
    val handled: Boolean get() = isConsumed

    fun markAsHandled() = markConsumed()

    /**
     * Marking a second time throws, so a caller that marks by hand must check isConsumed first.
     */
    fun markConsumed() {
        if (isConsumed) {
            throw IllegalStateException("Already consumed the event")
        }
        isConsumed = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OneOffEmptyEvent
        return isConsumed == other.isConsumed
    }

    override fun hashCode(): Int {
        return isConsumed.hashCode()
    }

    override fun toString(): String {
        return "OneOffEmptyEvent(isConsumed=$isConsumed)"
    }
}
