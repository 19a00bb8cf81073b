package app.driver

// The two in-screen push displayers whose dialogs come with the screen batch (PenalizedDialogFragment,
// OrderEditReminderDialogFragment); the others are in NotificationDisplayers.kt.

object PenaltyChangedDisplayerFactory {
    @JvmStatic
    fun create(): CancellationPenaltyDialogHandlerFactory = CancellationPenaltyDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}

object OrderEditByUserDisplayerFactory {
    @JvmStatic
    fun create(): OrderEditReminderDialogHandlerFactory = OrderEditReminderDialogHandlerFactory.getInstance()

    /** The name other screen components call. */
    @JvmStatic
    fun getInstance() = create()
}
