/*
 * Sealed Serializable base: every subclass is Serializable and restricted to this module and
 * package.
 */
package com.garterio.common_android.push.clickaction.data

import java.io.Serializable

sealed class PushClickData : Serializable
