/*
 * Wraps a single quote's content, author and share image URL.
 */
package app.driver

/**
 * 数据模型：对应 JSON 中的 [data]
 */
data class QuoteItemDataResponse(
    val data: Data
) {
    data class Data(
        val content: String,
        val author: String,
        val shareImageUrl: String,
    )
}
