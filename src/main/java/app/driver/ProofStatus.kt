package app.driver

/** A proof step's status: the sealed type beside its two kinds, PickUpProofStatus and DropOffProofStatus. */
typealias ProofStatus = com.garterio.driver.module_record.mvvm.sameday.handler.data.ProofStatus
