package app.driver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps [SegmentInfo] payloads to repository domain models.
 */
@Singleton
class SegmentLoader @Inject constructor(
    private val source: TileSource,
) : ServiceEvaluationRepository {

    /**
     * Fetches paged service evaluation information and converts it to the
     * repository [ServiceEvaluation] domain model.
     */
    override suspend fun fetchServiceEvaluation(args: BasePagingArgs): Result<ServiceEvaluation> =
        runCatching {
            // Any exception from fetchTile or the mapping is captured as a failed Result instead
            // of propagating to the caller.
            source.fetchTile(args.page, args.pageSize).toSegmentResult()
        }

    /**
     * Converts a [SegmentInfo] into the repository [ServiceEvaluation] model.
     */
    private fun SegmentInfo.toSegmentResult(): ServiceEvaluation {
        // Each item copies over unchanged, and order is preserved.
        val segmentItems = items.map {
            ServiceEvaluation.ServiceEvaluationItem(
                comment = it.comment,
                ratingId = it.ratingId,
                rating = it.rating,
            )
        }

        // Top-level fields map one to one; total is copied as given, not recomputed from the size
        // of items.
        return ServiceEvaluation(
            averageRating = score,
            comment = scoreText,
            minRating = positiveReviewCount,
            maxRating = negativeReviewCount,
            defaultRating = favoriteCount,
            selectedRating = banCount,
            ratingTitle = title,
            items = segmentItems,
            totalCount = total,
        )
    }
}
