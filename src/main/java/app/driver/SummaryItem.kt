/*
 * Summary rows are either optional plain text or an HTML string.
 */
package app.driver

 sealed class SummaryItem {
    data class TextItem(
        @JvmField val text: String? = null,
    ) : SummaryItem() {
        /**
         * Replaces the generated toString with a fixed-label format.
         */
        override fun toString(): String = "OOoo(OOOo=$text)"
    }

    data class SummaryHtmlItem(
        val htmlString: String,
    ) : SummaryItem()
}
