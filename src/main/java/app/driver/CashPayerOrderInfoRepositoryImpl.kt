package app.driver

import javax.inject.Inject

/**
 * The cash-payer order info, kept as one string in the local store.
 */
class CashPayerOrderInfoRepositoryImpl @Inject constructor(
    private val localSource: SingleStringStore,
) : ValueProvider {
    override suspend fun fetchValue(): String? = localSource.loadString()

    override suspend fun storeValue(value: String) = localSource.saveString(value)
}
