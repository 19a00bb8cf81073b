package app.driver

/**
 * The GPS dialog reports (GpsFailedDialogEventsKt) under the argument names the order push
 * navigators pass; a pending dialog is the viewed report.
 */
object LocationCheckEventDelegate {

    fun reportGpsDialogDismissed(eventBus: EventSink, pageName: String, dialogShownReason: LocationDialogResult) =
        reportGpsDialogDismissed(eventBus, pageName, dialogShownReason, null)

    fun reportGpsDialogCtaClicked(eventBus: EventSink, pageName: String, dialogShownReason: LocationDialogResult) =
        reportGpsDialogCtaClicked(eventBus, pageName, dialogShownReason, null)

    fun reportGpsDialogPending(eventBus: EventSink, pageName: String, dialogShownReason: LocationDialogResult) =
        reportGpsDialogViewed(eventBus, pageName, dialogShownReason, null)
}
