/*
 * PushClickData variant holding one InAppMessageWithProtocol as its only field.
 */
package com.garterio.common_android.push.clickaction.data

import com.garterio.common_android.push.data.InAppMessageWithProtocol

data class InAppMessagePCData(val inAppMessageProtocol: InAppMessageWithProtocol) : PushClickData()
