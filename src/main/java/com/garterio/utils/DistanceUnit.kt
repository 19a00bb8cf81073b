package com.garterio.utils

/**
 * Specifies single formatted KM/M
 */
enum class DistanceUnit {
    /**
     * KM and M select which unit resource is appended after the number.
     */
    KM, M
}
