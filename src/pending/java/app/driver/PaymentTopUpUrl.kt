package app.driver

fun PaymentDriverTopUpDataResponse.toNativeToastData(): PaymentDriverTopUpResult {
    return PaymentDriverTopUpResult(
        if (hpayCashierUrl.isNotBlank()) "$hpayCashierUrl&nativeToast=1" else hpayCashierUrl,
        serialNo
    )
}
