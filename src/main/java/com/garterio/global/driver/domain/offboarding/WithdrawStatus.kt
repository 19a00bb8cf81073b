/*
 * Lists the possible withdrawal states: pending, not applicable, or successful.
 */
package com.garterio.global.driver.domain.offboarding

enum class WithdrawStatus { PENDING, NOT_APPLICABLE, SUCCESSFUL }
