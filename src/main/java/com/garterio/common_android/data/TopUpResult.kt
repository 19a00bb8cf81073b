/*
 * Holds a top-up outcome flag plus display texts that default to empty strings; Java-serializable.
 */
package com.garterio.common_android.data

import java.io.Serializable

data class TopUpResult(val isSuccess: Boolean,
                       val title: String = "",
                       val message: String = "",
                       val btnText: String = ""): Serializable
