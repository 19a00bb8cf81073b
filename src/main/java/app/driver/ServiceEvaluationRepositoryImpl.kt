package app.driver

import com.garterio.global.driver.remote.dapi.driver_service.ServiceEvaluationRawResponse
import java.util.logging.Level
import java.util.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ServiceEvaluationRepositoryImpl @Inject constructor(
    private val api: DriverApiService,
    private val jsonEncoder: JsonHelper,
    private val dispatcherProvider: Triple3Holder
) : TileSource {

    /**
     * Requests one page of evaluations with the given page number and size, which are sent as is
     * without checks.
     */
    override suspend fun fetchTile(pageNo: Int, pageSize: Int): SegmentInfo =
        withContext(dispatcherProvider.getDispatcher()) {
            // A failure is logged and thrown on, so callers can tell a failed request from a driver
            // with no reviews.
            return@withContext try {
                // Keys "page_no" and "page_size" are the request field names the evaluation
                // endpoint receives.
                val metrics = mapOf(
                    "page_no" to pageNo,
                    "page_size" to pageSize,
                )
                api.getEvaluation(jsonEncoder.toJson(metrics)).toServiceEvaluation()
            } catch (e: Exception) {
                // Any failure in the request or the mapping, cancellation included, goes on to the caller
                Logger.getLogger("ServiceEvaluation").log(Level.WARNING, e.message)
                throw e
            }
        }

    /**
     * Copies the data fields into SegmentInfo unchanged, keeping item order; an error here is
     * thrown on by fetchTile.
     */
    private fun ServiceEvaluationRawResponse.toServiceEvaluation(): SegmentInfo =
        SegmentInfo(
            score = data.score,
            scoreText = data.scoreText,
            positiveReviewCount = data.positiveReviewCount,
            negativeReviewCount = data.negativeReviewCount,
            favoriteCount = data.favoriteCount,
            banCount = data.banCount,
            title = data.title,
            items = data.items.map {
                SegmentInfo.Segment(
                    comment = it.comment,
                    ratingId = it.ratingId,
                    rating = it.rating,
                )
            },
            total = data.total,
        )
}
