@file:JvmName("DistanceBeanUtil")

package com.garterio.app_common.entity

import app.driver.ConverterFactory
import app.driver.DistanceValue
import app.driver.Quantity
import tec.units.ri.unit.Units

/**
 * The cast is unchecked because convert's declared result is wider; value is taken as meters.
 */
@Suppress("UNCHECKED_CAST")
val DirectionEntity.RoutesBean.LegsBean.DistanceBean.quantity: Quantity<DistanceValue>
    get() = ConverterFactory.convert(value, Units.METRE) as Quantity<DistanceValue>
