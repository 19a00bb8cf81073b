/*
 * Subclasses supply a proof status, and both status and resolve() simply return that same value.
 */
package com.garterio.driver.module_record.mvvm.sameday.handler.data

import app.driver.ProofStatus

sealed class OrderAction {
    abstract val proofStatus: ProofStatus
    val status: ProofStatus get() = proofStatus

    fun resolve(): ProofStatus = proofStatus
}
