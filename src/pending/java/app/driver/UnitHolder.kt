package app.driver

import tec.units.ri.unit.MetricPrefix

sealed class UnitHolder(val unit: Unit2<DistanceValue>) {

    /**
     * Kilometre is built as the kilo prefix applied to the SI metre.
     */
    object KilometreUnit: UnitHolder(MetricPrefix.KILO(SiUnits.METRE))

    object DefaultUnit: UnitHolder(LengthUnits.DEFAULT_UNIT)
}
