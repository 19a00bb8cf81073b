/*
 * Whether the district filter shows a tooltip, and if so its type and hint.
 */
package app.driver

sealed class DistrictFilterState {
    object NoFilterTooltip : DistrictFilterState()
    data class DistrictFilterTooltip(val toolTipsType: Int,
                                     val tooltipsHint: String?) : DistrictFilterState()
}
