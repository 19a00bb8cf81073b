/*
 * Callback receiving entered text and whether it matched the format.
 */
package com.garterio.utils

interface OnValueInputListener {
    fun onValueInputed(value: String, isValid: Boolean)
}
