package app.driver

import com.ellenia.wp.argus.android.Argus

/**
 * Copies the three tracking lists into the Argus config; a null or empty list is passed as null.
 */
fun MonitoringSettings.TrackingConfig.TrackingRules.toArgusConfig(): Argus.OO00 =
    Argus.OO00().apply {
        OOo0(toHashSet(tracking))
        OOOO(toHashSet(noTracking))
        OOoO(toHashSet(responseTracking))
    }

/**
 * Turns an empty list into null, so callers see empty and absent the same way.
 */
private fun toHashSet(list: List<String>?): HashSet<String>? = list
    ?.takeIf { it.isNotEmpty() }
    ?.let { it.toHashSet() }
