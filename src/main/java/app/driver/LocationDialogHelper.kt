package app.driver

/** Shows the location warning dialog that a failed location check calls for. */
class LocationDialogHelper : LocationCheckDialogHandler()
