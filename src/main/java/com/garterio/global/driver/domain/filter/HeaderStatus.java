package com.garterio.global.driver.domain.filter;

/**
 * How many districts of a province the driver has chosen: none, some, or all.
 */
public enum HeaderStatus {
    NO_CHOOSE,
    SOME_CHOOSE,
    ALL_CHOOSE
}
