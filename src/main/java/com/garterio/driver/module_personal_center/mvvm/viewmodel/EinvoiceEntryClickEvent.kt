/*
 * Describes a fixed event for an e-invoice entry click, always tagged with the wallet screen name.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import app.driver.EventDescriptor

class EinvoiceEntryClickEvent internal constructor() : EventDescriptor {
    override val eventName: String
        get() = "einvoice_entry_click"
    override val eventData: Map<String, Any>
        get() = mapOf("screen_name" to "wallet")
}
