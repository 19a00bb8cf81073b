package app.driver

/**
 * EmptyState means nothing to show. Show carries the number of entries.
 */
sealed class ListState {
    object EmptyState : ListState()
    data class Show(val count: Int) : ListState()
}
