/*
 * Holds one off-boarding reason with mutable selected and enabled flags. It is Serializable, so it
 * can be placed in an Intent or Bundle extra.
 */
package com.garterio.driver.module_personal_center.entity

import java.io.Serializable

data class OffBoardingReasonEntity(
    val id: Int,
    val reason: String = "",
    val reasonKey: String = "",
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
    val otherReason: String = ""
) : Serializable
