/*
 * Builds view models from an injected map of model class to provider.
 */
package app.driver

import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Provider
import androidx.lifecycle.ViewModelProvider

class MapViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins. Otherwise the first entry whose class is a subtype of the
        // requested one is used, and with no match the call throws.
        val creator = creators[modelClass] ?: creators.entries
            .firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
