package app.driver

/** The on-going order ids: the same class as [OnGoingOrderUUID], under the name its mapper uses. */
typealias OnGoingOrder = OnGoingOrderUUID
