package com.garterio.driver.module_record.mvvm.sameday.handler.data

/**
 * A proof step's status, as the number the server uses for it. Sealed: its only kinds are the
 * pick-up and drop-off statuses beside it, which the stop mappers match exhaustively.
 */
sealed interface ProofStatus {
    val value: Int
}
