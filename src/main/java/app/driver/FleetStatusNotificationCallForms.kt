package app.driver

/** The call name the fleet assign/unassign push handlers use for the fleet-status use case. */
suspend fun ReceiveDriverFleetStatusNotificationUseCase.receive(
    input: ReceiveDriverFleetStatusNotificationUseCase.FleetNotificationInput,
) = execute(input)
