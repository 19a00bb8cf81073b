package app.driver

/**
 * The inbox badge state from the red-count call: the newest news and message ids and how many news
 * are new.
 */
data class InboxRedCountResponse(
    val latestId: InboxLatestIdDataResponse,
    val newNews: Int
)
