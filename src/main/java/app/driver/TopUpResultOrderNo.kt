package app.driver

/**
 * The order number of a wallet top-up result: PaymentRepositoryImpl puts the cashier URL in first and
 * the serial number, which PaymentPoller polls by, in second.
 */
val StringPair.orderNo: String
    get() = second
