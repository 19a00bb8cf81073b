/*
 * Fetches a driver's feedback from the backend and maps the raw infraction records into the
 * service's own response type. getFeedback makes the network call inside the coroutine context
 * supplied by dispatcherProvider, unwraps the response's data and passes it through the private
 * mapper, so callers never see the raw type.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.remote.dapi.personal.DriverProfileFeedBackRawResponse

/**
 * Loads the driver's profile feedback.
 */
class DriverProfileServiceImpl @Inject constructor(
    private val profileApi: DriverBackendApi,
    private val dispatcherProvider: Triple3Holder,
) : DriverProfileService {

    /**
     * Both arguments are passed to the API unchanged.
     */
    override suspend fun getFeedback(driverId: String, hcountry: String): DriverProfileFeedbackDataResponse =
        CoroutineLauncher.runWithContext(dispatcherProvider.getCoroutineContext()) {
            profileApi.getDriverFeedback(driverId, hcountry).data.toDriverFeedback()
        }

    /**
     * Copies each infraction field one-to-one and keeps list order, so an empty infraction list
     * yields an empty response list.
     */
    private fun DriverProfileFeedBackRawResponse.FeedbackRawData.toDriverFeedback(): DriverProfileFeedbackDataResponse =
        DriverProfileFeedbackDataResponse(
            this.infraction.map { feedbackData ->
                DriverProfileFeedbackDataResponse.InfractionData(
                id = feedbackData.id,
                vName = feedbackData.vName,
                vReason = feedbackData.vReason,
                vCategory = feedbackData.vCategory,
                vNo = feedbackData.vNo,
                vLevel = feedbackData.vLevel,
                title = feedbackData.title,
                desc = feedbackData.desc,
                url = feedbackData.url,
                )
            }
        )
}
