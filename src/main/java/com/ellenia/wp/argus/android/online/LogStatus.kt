package com.ellenia.wp.argus.android.online

/**
 * log status
 *
 * @property value
 */
enum class LogStatus(val value: Int) { Default(0), Success(1), Fail(2) }
