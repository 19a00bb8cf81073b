package com.ellenia.wp.argus.android.logger

/**
 * Ranks log severities by an integer value, from VERBOSE at 2 up to NONE at 7.
 */
enum class Level(val value: Int) {

    VERBOSE(2),

    DEBUG(3),

    INFO(4),

    WARN(5),

    ERROR(6),

    NONE(7);

    companion object {
        /**
         * Any unknown value, such as 0 or 8, maps to NONE.
         */
        fun fromValue(value: Int): Level {
            return when {
                value == VERBOSE.value -> VERBOSE
                value == DEBUG.value -> DEBUG
                value == INFO.value -> INFO
                value == WARN.value -> WARN
                value == ERROR.value -> ERROR
                else -> NONE
            }
        }
    }
}
