package app.driver

/**
 * EmptyState means nothing to show. CountState carries the number of entries.
 */
sealed class ListState {
    object EmptyState : ListState()
    data class CountState(val count: Int) : ListState()
}
