package app.driver

/**
 * Successful proof result; stopId is kept private, only proof is exposed.
 */
data class PickUpProofSuccess(
    private val stopId: String,
    val proof: PickUpProofResult.Proof,
) : InternalState()
