/*
 * Holds the inputs for one diagnostic analysis: a token, language, city and country codes, what
 * started the run, and the results of each check. Results come in two kinds under a sealed
 * interface: status checks graded on three levels, and permission checks that are granted or
 * denied. Each enum carries an integer code.
 */
package com.garterio.global.driver.domain.diagnose

data class AnalysisArgs(
    val token: String,
    val hlang: String,
    val cityId: String,
    val hcountry: String,
    val triggerBy: TriggerBy,
    val statusList: List<DiagnoseResult>
) {
    enum class TriggerBy(val value: Int) {
        PUSH(0), ERROR(1),
    }

    /**
     * The Status type codes (1–6 and 11) and the Permission type codes (7–10) don't overlap, so an
     * int alone names one check.
     */
    sealed interface DiagnoseResult {
        data class Status(
            val type: Type,
            val result: Result
        ): DiagnoseResult {
            enum class Type(val value: Int) {
                NETWORK_CONNECTION(1),
                VERSION_CHECK(2),
                DRIVER_STATUS(3),
                DUTY_MODE(4),
                ONBOARDING_STATUS(5),
                WALLET_BALANCE(6),
                ORDER_CHECK(11)
            }

            enum class Result(val value: Int) {
                GOOD(0), FAIR(1), FAILED(2)
            }
        }

        data class Permission(
            val type: Type,
            val result: Result
        ): DiagnoseResult {
            enum class Type(val value: Int) {
                NOTIFICATION_PERMISSION(7),
                LOCATION_PERMISSION(8),
                CAMERA_PERMISSION(9),
                PHOTO_LIBRARY_PERMISSION(10)
            }

            enum class Result(val value: Int) {
                GRANTED(0), DENIED(1)
            }
        }
    }
}
