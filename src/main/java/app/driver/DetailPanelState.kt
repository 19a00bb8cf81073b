/*
 * Closed set of data-free singleton states that a detail panel can be in.
 */
package app.driver

sealed class DetailPanelState {
    object Idle : DetailPanelState()
    object Loading : DetailPanelState()
    object Failed : DetailPanelState()
    object Loaded : DetailPanelState()
}
