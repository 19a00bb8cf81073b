/*
 * Builds the banner URL on demand from the help URL, preparing the banner first and adding common
 * query parameters.
 */
package com.garterio.driver.module_home.mvvm.filter

import app.driver.ServiceUrls
import app.driver.addCommonQueryParams
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class BannerUrlProvider(
    private val viewModel: OrderDistrictFilterViewModel,
) : Function0<String> {
    override fun invoke(): String = with(viewModel) {
        prepareBanner()
        val defaultUrl = ServiceUrls.getHelpUrl()
        // If the help URL doesn't parse, it is returned without the added parameters.
        defaultUrl.toHttpUrlOrNull()
            ?.addCommonQueryParams()
            ?.toUri()
            ?.toString()
            ?: defaultUrl
    }
}
