package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "driver_system_diagnosis" push (PushAction.PUSH_DRIVER_SYSTEM_DIAGNOSIS): carries no fields;
 * its handler restarts the diagnosis flow.
 */
@Serializable
@SerialName("driver_system_diagnosis")
class DriverSystemDiagnosis : PushObject.PushData()
