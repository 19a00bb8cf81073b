package app.driver

/** A stop's address as one line (the pooled-order view models): the detail, then the house number when there is one. */
val Address.displayText: String get() = formatAddress(this)

/** The pooled-order screens' name for [fillOrderEventData]. */
fun EventDescriptor.fillWithOrder(order: com.garterio.global.driver.common.entity.OrderInfo): EventDescriptor =
    fillOrderEventData(this, order)

/**
 * The overview button's argument names: the current stop's status key and the page it is on. The
 * companion of SamedayEvent compiles under the name `data` (the next line's modifier), hence the receiver.
 */
fun SamedayEvent.data.SuggestedRouteTapped(stopOrderNoId: String, atRelatedModuleAndButtonName: String) =
    SamedayEvent.SuggestedRouteTapped(status = stopOrderNoId, screenName = atRelatedModuleAndButtonName)
