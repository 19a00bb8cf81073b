package app.driver

/**
 * The call form AssignOrderPushHandler uses for [ReceiveAssignOrderNotificationUseCase]'s input: its
 * dialog texts are named primaryText/secondaryText/orderUuid there.
 */
@Suppress("FunctionName")
fun ReceiveAssignOrderNotificationUseCase.Companion.NotificationContent(
    title: String,
    content: String,
    primaryText: String,
    secondaryText: String,
    orderUuid: String,
) = ReceiveAssignOrderNotificationUseCase.Input(title, content, primaryText, secondaryText, orderUuid)
