/*
 * Submits an infraction appeal on the dispatchers holder's context. It bundles violation numbers,
 * photo URLs and a description into an argument object, serializes it to JSON for the appeal API
 * and maps the response data through the appeal mapper.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.infractionappeal.InfractionAppealArgs
import javax.inject.Inject
import kotlinx.coroutines.withContext

class InfractionAppealRepositoryImpl @Inject constructor(
	private val appealApi: InfractionAppealApiService,
	private val dispatchers: Triple3Holder,
	private val serializer: JsonHelper
): InboxSearchApi {

	override suspend fun searchInbox(violationNos: List<String>, photoUrl: List<String>, description: String): InfractionAppealResult {
		return withContext(dispatchers.coroutineContext) {

			val requestData = InfractionAppealArgs(
					violationNos = violationNos,
					photoUrl = photoUrl,
					description = description,
				)

			AppealResultMapper.toAppealResult(
				appealApi.submitInfractionAppeal(
					args = serializer.toJson(requestData),
				).data
			)
		}
	}

}
