@file:JvmName("DistanceBeanUtil")

package com.garterio.app_common.entity

import tec.units.ri.quantity.Quantities
import javax.measure.quantity.Length
import javax.measure.Quantity
import tec.units.ri.unit.Units

/**
 * The cast is unchecked because getQuantity's declared result is wider; value is taken as meters.
 */
@Suppress("UNCHECKED_CAST")
val DirectionEntity.RoutesBean.LegsBean.DistanceBean.quantity: Quantity<Length>
    get() = Quantities.getQuantity(value, Units.METRE) as Quantity<Length>
