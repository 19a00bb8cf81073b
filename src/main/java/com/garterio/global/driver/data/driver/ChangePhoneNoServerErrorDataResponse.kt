/*
 * Runtime exception that carries an integer error code and an optional message.
 */
package com.garterio.global.driver.data.driver

class ChangePhoneNoServerErrorDataResponse(
    val errorCode: Int,
    val msg: String = ""
) : RuntimeException()
