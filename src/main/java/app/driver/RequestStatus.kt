package app.driver

/** How a contact request stands: still pending, or finished with success or failure. */
sealed interface RequestStatus {
    object Pending : RequestStatus

    sealed interface Finished : RequestStatus {
        object Succeeded : Finished
        object Failed : Finished
    }
}
