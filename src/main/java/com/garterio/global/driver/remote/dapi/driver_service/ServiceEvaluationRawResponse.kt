/*
 * Decodes the service evaluation reply: the ret and msg fields required by DapiResponse, plus a
 * nested data object with score, review counts and customer comments. Every field has a default,
 * so an absent key decodes to zero, an empty string or an empty list.
 */
package com.garterio.global.driver.remote.dapi.driver_service

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceEvaluationRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ServiceEvaluationRawData = ServiceEvaluationRawData(),
) : DapiResponse {
    /**
     * Snake_case keys map to camelCase properties, and items is read from the
     * "customer_evaluation" key.
     */
    @Serializable
    data class ServiceEvaluationRawData(
        val score: Double = 0.0,
        @SerialName("score_text")
        val scoreText: String = "",
        @SerialName("positive_review_count")
        val positiveReviewCount: Int = 0,
        @SerialName("negative_review_count")
        val negativeReviewCount: Int = 0,
        @SerialName("favorite_count")
        val favoriteCount: Int = 0,
        @SerialName("ban_count")
        val banCount: Int = 0,
        val title: String = "",
        @SerialName("customer_evaluation")
        val items: List<ItemRawData> = emptyList(),
        val total: Int = 0,
    ) {
        /**
         * One customer comment with its rating id and rating.
         */
        @Serializable
        data class ItemRawData(
            val comment: String = "",
            @SerialName("rating_id")
            val ratingId: Int = 0,
            val rating: Int = 0,
        )
    }
}
