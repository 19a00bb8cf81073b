/*
 * Wraps a length unit in a sealed type with two fixed choices: kilometres, built as kilo-prefixed
 * metres, and LengthUnits' default unit.
 */
package app.driver

import tec.units.ri.unit.Units
import tec.units.ri.unit.MetricPrefix
import javax.measure.Unit as Unit2
import javax.measure.quantity.Length

sealed class UnitHolder(val unit: Unit2<Length>) {

    object KilometreUnit: UnitHolder(MetricPrefix.KILO(Units.METRE))

    object DefaultUnit: UnitHolder(LengthUnits.DEFAULT_UNIT)
}
