/*
 * Groups two injected use cases so a caller receives both through one constructor parameter.
 */
package app.driver

import javax.inject.Inject

data class DriverFleetMainUseCase @Inject constructor(
    val getStatus: FetchPairingDialogUseCase,
    val receiveStatusNotification: ReceiveDriverFleetStatusNotificationUseCase
)
