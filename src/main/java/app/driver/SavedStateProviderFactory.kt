/*
 * Passes the SavedStateHandle from the saved-state machinery to the wrapped provider's create. The
 * key and the requested class are ignored, so the result is cast unchecked to T.
 */
package app.driver

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel

import androidx.savedstate.SavedStateRegistryOwner

import androidx.lifecycle.SavedStateHandle

import android.os.Bundle

class SavedStateProviderFactory<V : ViewModel>(
    @JvmField val provider: ViewModelFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return provider.create(handle) as T
    }

}
