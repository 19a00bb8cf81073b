/*
 * Reads and writes one string through a single-string store; a failed read gives null, while a
 * failed write reaches the caller.
 */
package app.driver

import javax.inject.Inject

class ValueProviderImpl @Inject constructor(
    private val secureStorage: SingleStringStore
) : ValueProvider {

    override suspend fun fetchValue(): String? {
        return try {
            secureStorage.loadString()
        } catch (exception: Exception) {
            null
        }
    }

    override suspend fun storeValue(value: String) {
        secureStorage.saveString(value = value)
    }
}
