/*
 * Plain value holder for an address's district, name, detail and house number.
 */
package app.driver

data class Address(
    val districtName: String,
    val addressName: String,
    val addressDetail: String,
    val houseNumber: String
)
