/*
 * Holds one page's optional cache flag, name and load time.
 */
package app.driver

data class PageMetric(val fromCache: Boolean? = null, val pageName: String? = null, val loadTime: Float? = null)
