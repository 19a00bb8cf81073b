/*
 * Names three failure kinds: time out, nothing detected, system error.
 */
package com.garterio.app_common.activity.sticker.data

enum class FailType { TIME_OUT, NOTHING_DETECTED, SYSTEM_ERROR }
