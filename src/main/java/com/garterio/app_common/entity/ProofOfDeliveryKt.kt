/*
 * Integer codes 0 to 4 for ProofOfDelivery.proofOfDeliveryStatus, exposed to Java through
 * ProofOfDeliveryKt.
 */
@file:JvmName("ProofOfDeliveryKt")

package com.garterio.app_common.entity

const val POD_STATUS_PENDING = 0
const val POD_STATUS_SIGNED = 1
const val POD_STATUS_DELIVERED = 2
const val POD_STATUS_FAILED = 3
const val POD_STATUS_NOT_APPLICABLE = 4
