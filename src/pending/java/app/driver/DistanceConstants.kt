package app.driver

import tec.units.ri.unit.MetricPrefix

/**
 * Default search radius of 99 km, exposed as a static field for Java callers.
 */
@JvmField
val DEFAULT_RADIUS: ComparableQuantity<Length> =
    Quantities.getQuantity(99, MetricPrefix.KILO(Units.METRE)) as ComparableQuantity<Length>
