package app.driver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a screen's view model around its SavedStateHandle (the assisted factory that
 * [SavedStateProviderFactory] hands the handle to). Implementations give [create] or, as the
 * generated adapters do, [createBaseViewModel]; each of the two answers through the other.
 */
interface ViewModelFactory<V : ViewModel> {
    fun create(handle: SavedStateHandle): ViewModel = createBaseViewModel(handle)

    fun createBaseViewModel(handle: SavedStateHandle): ViewModel = create(handle)
}
