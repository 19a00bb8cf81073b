/*
 * Supplies a banner's action URL on demand, recording the action first and adding common query
 * parameters when the URL parses.
 */
package com.garterio.driver.module_home.mvvm.filter

import app.driver.addCommonQueryParams
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class BannerActionUrlProvider(
    private val viewModel: OrderDistrictFilterViewModel,
    private val url: String,
) : Function0<String?> {
    override fun invoke(): String? = with(viewModel) {
        trackBannerAction()

        val decoratedUrl = url.toHttpUrlOrNull()
            ?.addCommonQueryParams()
            ?.toUri()
            ?.toString()

        // A URL that cannot be parsed is returned unchanged.
        decoratedUrl ?: url
    }
}
