/*
 * Pairs the cashier URL, with "&nativeToast=1" appended unless blank, with the serial number.
 */
package app.driver

fun PaymentDriverTopUpDataResponse.toNativeToastData(): StringPair {
    return StringPair(
        if (hpayCashierUrl.isNotBlank()) "$hpayCashierUrl&nativeToast=1" else hpayCashierUrl,
        serialNo
    )
}
