package app.driver

import javax.measure.Unit
import javax.measure.quantity.Length
import tec.units.ri.unit.Units

/**
 * Length units the distance code names; distances are kept in metres unless a unit is given.
 */
object LengthUnits {
    val DEFAULT_UNIT: Unit<Length> = Units.METRE
}
