/*
 * Turns tracking rules into an Argus filter config, with tracking, noTracking and responseTracking
 * mapped to the allow, block and exclude lists.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus

fun ArgusSetup.TrackingConfig.Rules.toArgusConfig(): Argus.FilterConfig =
    Argus.FilterConfig().apply {
        withAllowList(toHashSet(tracking))
        withBlockList(toHashSet(noTracking))
        withExcludeList(toHashSet(responseTracking))
    }

/**
 * A null list and an empty list both become null, so no empty set is ever passed on.
 */
private fun toHashSet(list: List<String>?): HashSet<String>? = list
    ?.takeIf { it.isNotEmpty() }
    ?.let { it.toHashSet() }
