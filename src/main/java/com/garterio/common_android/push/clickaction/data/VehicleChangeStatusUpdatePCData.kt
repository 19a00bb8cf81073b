/*
 * Singleton click data for vehicle status-change pushes, with no payload.
 */
package com.garterio.common_android.push.clickaction.data

object VehicleChangeStatusUpdatePCData : PushClickData()
