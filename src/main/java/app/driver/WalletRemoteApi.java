/*
 * Continuation-passing wallet API in which each method takes its inputs and resumes with a typed
 * response, or with Unit for markRead. Three listings are paged by an int page and length, while
 * the other calls fetch single snapshots, run a fraud audit for an amount and vehicleChangeId,
 * submit a TopUpRequest, or mark a transaction read by id and amount.
 */
package app.driver;

import com.garterio.global.driver.data.wallet.WalletFraudAuditTransactionRecordDataResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WalletRemoteApi {
    Object fetchWalletPage(int page, int length, Continuation<? super WithdrawHistoryDataResponse> continuation);
    Object fetchWalletInfo(Continuation<? super CashOutInfoDataResponse> continuation);
    Object fetchPayouts(int page, int length, Continuation<? super WalletTransactionRecordDataResponse> continuation);
    Object fetchProfile(Continuation<? super WalletBalanceDataResponse> continuation);
    Object fetchFraudAudit(int amount, int vehicleChangeId, Continuation<? super WalletFraudAuditTransactionRecordDataResponse> continuation);
    Object fetchTransactions(int page, int length, Continuation<? super WalletAuditTransactionRecordDataResponse> continuation);
    Object fetchBalance(Continuation<? super CanViewWalletDataResponse> continuation);
    Object submitRequest(TopUpRequest payouts, Continuation<? super PaymentDriverTopUpDataResponse> continuation);
    Object markRead(long transactionId, int amount, Continuation<? super Unit> continuation);
    Object fetchSettings(Continuation<? super InvoicePageDataResponse> continuation);
}
