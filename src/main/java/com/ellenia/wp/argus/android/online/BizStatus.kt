/*
 * Gives each business status a fixed integer value, from Default 0 up to End 3.
 */
package com.ellenia.wp.argus.android.online

/**
 * 业务状态
 *
 * @property value
 */
enum class BizStatus(val value: Int) {
    Default(0), Start(1), Ongoing(2), End(3)
}
