package app.driver

/**
 * With the defaults, a query uses id 1, no card and duration 0.
 */
data class PageQuery(
    val id: Int = 1,
    val cardId: String? = null,
    val duration: Int = 0,
) {
    /** The payment sheets' form (AddPaymentMethodViewModel): the card keyword and the page size. */
    constructor(keyword: String?, pageSize: Int) : this(cardId = keyword, duration = pageSize)

    override fun toString() = "jhw(OOO0=$id, OOOO=$cardId, OOoo=$duration)"
}
