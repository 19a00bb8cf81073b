/*
 * PushClickData variant holding one non-null URI string as its only field.
 */
package com.garterio.common_android.push.clickaction.data

data class OperationTaskPCData(val uri: String) : PushClickData()
