/*
 * Two singleton states, Loading and Idle, that carry no data.
 */
package app.driver

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
}
