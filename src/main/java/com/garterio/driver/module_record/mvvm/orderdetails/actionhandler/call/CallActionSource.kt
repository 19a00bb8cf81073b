/*
 * Four fixed values tagging where a call action was started from.
 */
package com.garterio.driver.module_record.mvvm.orderdetails.actionhandler.call

enum class CallActionSource {
    CTA,
    CONTACT,
    CONTACT_LIST,
    REMINDER
}
