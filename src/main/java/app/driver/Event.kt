package app.driver

class Event<out T>(val value: T) {
    var isConsumed: Boolean = false
        private set

    /**
     * Returns the value if it hasn't been consumed yet. Once it's returned,
     * the [isConsumed] flag is set to `true`, and future calls will return `null`.
     */
    fun consume(): T? {
        // Marked consumed before returning, so a second observer gets null.
        return if (!isConsumed) {
            isConsumed = true
            value
        } else {
            null
        }
    }

    /** The value once, as [consume]; the name the screens' observers call. */
    fun getContentIfNotHandled(): T? = consume()

    /** The value once, as [consume]; the name OnboardingActivity's observers call. */
    fun getIfNotHandled(): T? = consume()

    /** The value whether or not it was consumed, for a retry that must see it again. */
    fun peekContent(): T = value

    fun handleIfUnconsumed(block: (value: T) -> Unit) {
        consume()?.let { value ->
            block(value)
        }
    }

    /**
     * Consumption is part of equality, so an event changes its equality and hash once consumed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Event<*>
        if (value != other.value) return false
        return isConsumed == other.isConsumed
    }

    override fun hashCode(): Int {
        return (value?.hashCode() ?: 0) * 31 + isConsumed.hashCode()
    }

    override fun toString(): String {
        return "Event(data=$value, isConsumed=$isConsumed)"
    }
}
