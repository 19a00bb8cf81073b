/*
 * Converts between the stored login record and PlaceLabel, mapping login to title and pw to
 * subtitle. Null stored fields are read back as empty strings.
 */
package app.driver

import com.garterio.global.driver.local.login.LocalLoginFromDataResponse

fun toLoginFromDataModel(response: LocalLoginFromDataResponse): PlaceLabel {
    return PlaceLabel(
        response.login.orEmpty(), response.pw.orEmpty()
    )
}

fun toLoginFromDataResponse(label: PlaceLabel): LocalLoginFromDataResponse {
    return LocalLoginFromDataResponse(
        login = label.title,
        pw = label.subtitle
    )
}
