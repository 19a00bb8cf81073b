/*
 * Maps title to login and subtitle to pw, turning nulls into empty strings.
 */
package app.driver

fun PlaceLabel.toPlace(): LoginFormData {
    return LoginFormData(
        login = this.title ?: "",
        pw = this.subtitle ?: "",
    )
}

fun LoginFormData.toPlaceLabel(): PlaceLabel {
    return PlaceLabel(title = this.login, subtitle = this.pw)
}
