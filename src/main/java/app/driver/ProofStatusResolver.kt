package app.driver

import javax.inject.Inject

class ProofStatusResolver @Inject constructor(
    private val checker: PackageChecker
) {

    /**
     * The argument is the number to call; null or empty input is reported as MissingStopId.
     */
    fun resolve(packageName: String?): ProofInternalResult {
        return if (packageName.isNullOrEmpty()) {
            ProofPrecheckFailure.MissingStopId
        } else {
            // Only reached with a non-empty value, so the checker never sees null from here.
            if (checker.isGranted(packageName)) {
                PermissionGranted
            } else {
                ProofPrecheckFailure.PermissionDenied
            }
        }
    }

}
