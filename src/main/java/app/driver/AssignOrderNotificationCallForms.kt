package app.driver

/**
 * The call forms AssignOrderPushHandler uses for [ReceiveAssignOrderNotificationUseCase]: its
 * dialog texts are named primaryText/secondaryText/orderUuid there, and the call is named.
 */
@Suppress("FunctionName")
fun ReceiveAssignOrderNotificationUseCase.Companion.NotificationContent(
    title: String,
    content: String,
    primaryText: String,
    secondaryText: String,
    orderUuid: String,
) = ReceiveAssignOrderNotificationUseCase.Input(title, content, primaryText, secondaryText, orderUuid)

suspend fun ReceiveAssignOrderNotificationUseCase.receiveAssignOrderNotification(
    input: ReceiveAssignOrderNotificationUseCase.Input,
) = invoke(input)
