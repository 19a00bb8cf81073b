/*
 * Formats an address as its detail text, followed by a space and the house number when that number
 * is not blank; for example "Main St" and "12" give "Main St 12".
 */
package app.driver

fun formatAddress(address: Address): String {
    val addressDetail = address.addressDetail
    val houseNumber = address.houseNumber
    return when {
        !houseNumber.isBlankOrNull -> "$addressDetail $houseNumber"
        else -> addressDetail
    }
}
