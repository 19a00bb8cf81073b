package app.driver

import android.content.Context
import com.garterio.utils.roundAndFormatDistance
import javax.measure.Quantity
import javax.measure.quantity.Length
import kotlin.math.roundToLong
import tec.units.ri.unit.MetricPrefix
import tec.units.ri.unit.Units

/**
 * Shows a length on the order screens with the app's distance text (metres below a kilometre,
 * else kilometres, as [roundAndFormatDistance] rounds them).
 */
object UnitFormatter {
    fun formatDistance(distance: Quantity<Length>, context: Context): String =
        distance.to(Units.METRE).value.toDouble().roundToLong().roundAndFormatDistance(context)

    /** The length rounded to whole kilometres, as a radius cap reads. */
    fun formatApprox(distance: Quantity<Length>, context: Context): String {
        val kilometres = distance.to(MetricPrefix.KILO(Units.METRE)).value.toDouble().roundToLong()
        return (kilometres * 1000).roundAndFormatDistance(context)
    }
}
