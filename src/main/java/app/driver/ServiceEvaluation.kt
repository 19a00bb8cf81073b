/*
 * Holds a service rating summary: the average rating, the allowed minimum and maximum, the default
 * and selected rating, a title and comment, the rated items and a total count. Its toString prints
 * these values under short labels rather than property names.
 */
package app.driver

data class ServiceEvaluation(

    val averageRating: Double,
    val comment: String,
    val minRating: Int,
    val maxRating: Int,
    val defaultRating: Int,
    val selectedRating: Int,
    val ratingTitle: String,
    val items: List<ServiceEvaluationItem>,
    val totalCount: Int,


) {
    override fun toString(): String =
        "iyi(OO0O=$averageRating, OoOO=$comment, OOO0=$minRating, OOoo=$maxRating, OOOo=$defaultRating, OOoO=$selectedRating, OO00=$ratingTitle, OOOO=$items, OO0o=$totalCount)"

    data class ServiceEvaluationItem(
        val comment: String,
        val ratingId: Int,
        val rating: Int,
    )
}
