/*
 * Stop proof request; RequestProcessor answers it with UploadError.Aborted.
 */
package app.driver

data class InternalDropOffProofSuccess(
    val stopId: String,
    val proof: DropOffProofResult.Proof
) : DropOffRequest()
