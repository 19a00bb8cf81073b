/*
 * Reads sticker commission discount info from StickerApi on the IO dispatcher. It returns the data
 * as an UnreadTaskResponse, mapped by StickerCommissionDiscountMapper, through the SessionReader
 * interface.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class StickerCommissionDiscountRepository @Inject constructor(
    private val remoteSource: StickerApi,
    private val dispatchers: CoroutineContextProvider
) : SessionReader {

    override suspend fun readSession(): UnreadTaskResponse {
        return withContext(dispatchers.io) {
            StickerCommissionDiscountMapper.toDomain(
                data = remoteSource.getStickerCommissionDiscountInfo().data
            )
        }
    }
}
