/*
 * Fetches a promotion dialog of the given type by building a JSON object with one type property.
 * It posts that object on the IO dispatcher and converts the reply into a nullable ProfileRecord.
 */
package app.driver

import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PromotionDialogRepository @Inject constructor(
    private val api: PromotionDialogApi,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider,
) : ProfileApiService {
    override suspend fun fetchPromotionDialog(dialogType: Int): ProfileRecord? {
        return withContext(dispatchers.io()) {
            val body = JsonObject().apply { addProperty("type", dialogType) }
            api.getPromotionDialog(serializer.toJson(body)).toPromotionDialog()
        }
    }
}
