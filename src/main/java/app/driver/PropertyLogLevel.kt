/*
 * Wraps a logging Level as a PropertyValue, with data class equality based on the level.
 */
package app.driver

import com.ellenia.wp.argus.android.logger.Level

internal data class PropertyLogLevel(val level: Level) : PropertyValue()
