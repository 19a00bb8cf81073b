package app.driver

/**
 * The upload results of one polling round, as reported back to the log server.
 */
data class RepostResult(
    val userId: String,
    val appId: String,
    val platform: String,
    val taskResultList: List<LogResultDto>
)
