/*
 * Lists the redirect targets a profile screen can use, including NONE.
 */
package com.garterio.global.driver.common.enums

enum class ProfileRedirect {
    NONE, STICKER, DRIVER_KIT
}
