package app.driver

import javax.inject.Inject

/**
 * The screen's notification source: the first commit's NotificationSourceFlow, the repository's
 * current push merged with the ids of the pushes the screen has handled.
 */
class NotificationSource @Inject constructor(
    repository: FleetNotificationRepository,
    queue: EventStreamProvider,
) : NotificationFeed by NotificationSourceFlow(repository, queue)
