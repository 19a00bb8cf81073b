/*
 * Holds a shared default radius as a typed length of 99 kilometres, built with the
 * units-of-measurement reference implementation.
 */
package app.driver

import javax.measure.quantity.Length
import tec.units.ri.AbstractQuantity
import tec.units.ri.quantity.Quantities
import tec.units.ri.unit.MetricPrefix
import tec.units.ri.unit.Units

/** Its callers read the radius as DistanceConstants.DEFAULT_RADIUS. */
object DistanceConstants {
@JvmField
val DEFAULT_RADIUS: AbstractQuantity<Length> =
    Quantities.getQuantity(99, MetricPrefix.KILO(Units.METRE)) as AbstractQuantity<Length>
}
