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
        // Each segment's text becomes the item label; start and end copy over unchanged, and order
        // is preserved.
        val segmentItems = segments.map {
            ServiceEvaluation.ServiceEvaluationItem(
                label = it.text,
                start = it.start,
                end = it.end,
            )
        }

        // Top-level fields map one to one; count is copied as given, not recomputed from the size
        // of segments.
        return ServiceEvaluation(
            weight = weight,
            label = label,
            start = start,
            end = end,
            width = width,
            height = height,
            title = title,
            segments = segmentItems,
            count = count,
        )
    }
}
