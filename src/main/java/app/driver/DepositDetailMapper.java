/*
 * Converts a raw deposit detail response into a DriverDepositDetail by copying four long values
 * and a payment description made of a title and a list of body strings.
 */
package app.driver;

import com.garterio.global.driver.remote.dapi.deposit.DriverDepositDetailRawResponse;

import java.util.List;

public final class DepositDetailMapper {

    public static final DriverDepositDetail map(DriverDepositDetailRawResponse.DriverDepositDetailRawData rawData) {
        return buildDepositDetail(rawData);
    }

    private static final DriverDepositDetail buildDepositDetail(DriverDepositDetailRawResponse.DriverDepositDetailRawData raw) {
        long depositBalance = raw.getDepositBalance();
        long depositNeedPayFen = raw.getDepositNeedPayFen();
        long activationNeedPayFen = raw.getActivationNeedPayFen();
        long firstDepositActivationPaidAt = raw.getFirstDepositActivationPaidAt();

        // The description is dereferenced without a check, so a null description makes this throw
        // NullPointerException.
        DriverDepositDetailRawResponse.DriverDepositDetailRawData.PaymentRawDescription rawDescription = raw.getPaymentDescription();
        String title = rawDescription.getTitle();
        List<String> body = rawDescription.getBody();
        DriverDepositDetail.PaymentDescription paymentDescription = new DriverDepositDetail.PaymentDescription(title, body);
        // Arguments follow the order in which the four values were read, ending with the rebuilt
        // description.
        return new DriverDepositDetail(depositBalance, depositNeedPayFen, activationNeedPayFen, firstDepositActivationPaidAt, paymentDescription);
    }
}
