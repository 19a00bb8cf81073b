/*
 * Holds a policy-update dialog's decoded title, subtitle, points and disclaimer, each defaulting
 * to an empty value when absent.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode input that omits any field, and the subtitle is read
 * from the "sub_title" key.
 */
@Serializable
data class DialogRawContent(
    val title: TitleRaw = TitleRaw(),
    @SerialName("sub_title")
    val subTitle: SubRawTitle = SubRawTitle(),
    val points: List<PointRaw> = emptyList(),
    val disclaimer: DisclaimerRaw = DisclaimerRaw()
)
