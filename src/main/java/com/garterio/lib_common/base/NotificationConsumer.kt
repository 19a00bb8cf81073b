/*
 * Declares one handler for each kind of GeneralNotification. handleOrderPush accepts only types
 * that are both a GeneralNotification and an OrderPushNotification, while vehicle change review
 * results arrive as a plain GeneralNotification.
 */
package com.garterio.lib_common.base

import com.garterio.global.driver.domain.notification.GeneralNotification
import app.driver.OrderPushNotification

interface NotificationConsumer {
    fun <T: GeneralNotification> handleOrderPush(push: T) where T : OrderPushNotification
    fun handleAviraError(push: GeneralNotification.AviraError)
    fun handleDriverFleetPush(push: GeneralNotification.DriverFleetPush)
    fun handlePairedOrderCancelPush(push: GeneralNotification.PairedOrderCancelPush)
    fun handleVehicleChangeReviewResultPush(push: GeneralNotification)
    fun handleSBCStatusChangePush(push: GeneralNotification.SBCAccountStatusChanged)
}
