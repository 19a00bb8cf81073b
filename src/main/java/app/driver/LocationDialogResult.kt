package app.driver

/**
 * Outcome of a location check that did not pass: the step the driver still has to take (grant
 * the permission, allow precise location, turn location on), or Dismissed when the check's
 * dialog was closed without one.
 */
sealed class LocationDialogResult {
    object GrantLocationPermissions : LocationDialogResult()
    object GrantPreciseLocation : LocationDialogResult()
    object EnableLocation : LocationDialogResult()
    object Dismissed : LocationDialogResult()
}
