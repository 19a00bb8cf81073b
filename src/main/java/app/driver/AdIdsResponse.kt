/*
 * Ad-id response data: named groups whose entries each carry a type, id and count, all defaulted.
 */
package app.driver

data class AdIdsResponse(
    val groups: List<AdGroup> = mutableListOf(),
) {
    data class AdGroup(
        val name: String = "",
        val entries: List<AdEntry> = emptyList(),
    )

    data class AdEntry(
        val type: Int = 0,
        val id: String = "",
        val count: Int = 0,
    )
}
