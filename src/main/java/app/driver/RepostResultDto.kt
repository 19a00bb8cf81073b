/*
 * Holds user, app and platform identifiers together with a list of log results.
 */
package app.driver

data class RepostResultDto(
    private val userId: String,
    private val appId: String,
    private val platform: String,
    private val logResults: List<LogResultDto>
)
