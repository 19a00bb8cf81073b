package app.driver

import tec.units.ri.unit.Units
import tec.units.ri.unit.MetricPrefix

sealed class UnitHolder(val unit: Unit2<DistanceValue>) {

    /**
     * Kilometre is built as the kilo prefix applied to the SI metre.
     */
    object KilometreUnit: UnitHolder(MetricPrefix.KILO(Units.METRE))

    object DefaultUnit: UnitHolder(LengthUnits.DEFAULT_UNIT)
}
