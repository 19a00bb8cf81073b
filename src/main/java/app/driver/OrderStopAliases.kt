package app.driver

/** The pooled-order stop and proof types live beside BundleOrder, whose stops and proofs are their only subtypes. */
typealias OrderStop = com.garterio.driver.module_record.mvvm.sameday.handler.data.OrderStop
typealias OrderAction = com.garterio.driver.module_record.mvvm.sameday.handler.data.OrderAction

/** A stop's address: the same four parts as Address. */
typealias PostalAddress = Address

/** The current and next stop of a pooled order: the pair that DriverDataSource holds as its current order. */
typealias CurrentNextStop = AddressPair

val AddressPair.currentStop: OrderStop? get() = first
val AddressPair.nextStop: OrderStop? get() = second
val AddressPair.current: OrderStop? get() = first
