package app.driver

/**
 * Arguments of a region config fetch ([RegionRepository.fetchRegionConfig]): the device id and the
 * environment, as [RegionResolver] builds them; the repository maps them to its request args.
 */
data class RegionConfigArgs(
    val url: String,
    val env: String,
)
