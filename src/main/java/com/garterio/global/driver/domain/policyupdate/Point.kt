/*
 * Pairs an icon string with a Content; the defaults are an empty string and an empty Content.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class Point(
    val icon: String = "",
    val content: Content = Content()
) : Serializable
