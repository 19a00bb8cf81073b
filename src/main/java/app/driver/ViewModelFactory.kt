package app.driver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a screen's view model around its SavedStateHandle (the assisted factory that
 * [SavedStateProviderFactory] hands the handle to).
 */
interface ViewModelFactory<V : ViewModel> {
    fun create(handle: SavedStateHandle): V
}
