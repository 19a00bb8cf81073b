/*
 * Response grouping a dialog's title, subtitle, list of points and disclaimer.
 */
package app.driver

data class DialogContentDataResponse(
    val title: TitleDataResponse,
    val subTitle: SubTitleDataResponse,
    val points: List<PointDataResponse>,
    val disclaimer: DisclaimerDataResponse
)
