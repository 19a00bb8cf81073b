/*
 * Supplies an Intent through getTokenInvalidIntent, and the declared result is non-null.
 */
package com.garterio.lib_common.bridging

import android.content.Intent

interface ITokenInvalidIntentProvider {
    fun getTokenInvalidIntent(): Intent
}
