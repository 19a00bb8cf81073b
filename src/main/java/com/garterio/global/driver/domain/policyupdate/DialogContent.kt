/*
 * Groups a Title, a SubTitle, a list of Point and a Disclaimer; each defaults to a fresh or empty
 * instance.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class DialogContent(
    val title: Title = Title(),
    val subTitle: SubTitle = SubTitle(),
    val points: List<Point> = listOf(),
    val disclaimer: Disclaimer = Disclaimer()
) : Serializable
