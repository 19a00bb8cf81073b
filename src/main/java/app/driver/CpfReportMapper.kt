/*
 * Builds a PendingDepositDetail from a DriverDepositDetail by copying the amounts, the first
 * activation payment time, and the payment description's title and body one field at a time.
 */
@file:JvmName("CpfReportMapper")

package app.driver

fun toReport(driverDepositDetail: DriverDepositDetail): PendingDepositDetail {
    // The source amounts go into the Fen-named fields unchanged, because no unit conversion or
    // rounding happens here.
    return  PendingDepositDetail(
        depositBalanceFen = driverDepositDetail.depositBalance,
        depositFeeFen = driverDepositDetail.depositNeedPayFen,
        activationFeeFen = driverDepositDetail.activationNeedPayFen,
        firstDepositActivationPaidAt = driverDepositDetail.firstDepositActivationPaidAt,
        paymentDescription = PendingDepositDetail.PaymentDescription(
            title = driverDepositDetail.paymentDescription.title,
            body = driverDepositDetail.paymentDescription.body
        )
    )
}
