/*
 * Declares the wallet endpoints of the driver backend for Retrofit. Every call is a suspend GET
 * against the base URL, and the _m query value names the backend method. Calls that need input
 * take a single args query string holding all parameters stringified together, so callers must
 * serialize them first. Settling and withdrawing also go out as GET, so their arguments travel in
 * the URL. settleWalletBalance is parsed with the top-up response type, and withdraw returns only
 * an empty-data envelope.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse
import com.garterio.global.driver.remote.dapi.wallet.CanViewWalletRawResponse
import com.garterio.global.driver.remote.dapi.wallet.CashOutInfoRawResponse
import com.garterio.global.driver.remote.dapi.wallet.InvoicePageRawResponse
import com.garterio.global.driver.remote.dapi.wallet.WalletAuditTransactionRecordRawResponse
import com.garterio.global.driver.remote.dapi.wallet.WalletBalanceRawResponse
import com.garterio.global.driver.remote.dapi.wallet.WalletFraudAuditTransactionRecordRawResponse
import com.garterio.global.driver.remote.dapi.wallet.WalletTransactionRecordRawResponse
import com.garterio.global.driver.remote.dapi.wallet.WithdrawHistoryRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 钱包相关
 *
 */
interface WalletApi {

    /**
     * 获取钱包信息
     */
    @GET("?_m=get_wallet_balance")
    suspend fun getWalletBalance(): WalletBalanceRawResponse

    /**
     * 提现记录查询
     * 方法名: get_withdraw_history
     */
    @GET("?_m=get_withdraw_history")
    suspend fun getWithdrawHistory(@Query("args") args: String): WithdrawHistoryRawResponse

    /**
     * [get_audit_balance]
     * 钱包流水汇总
     * 
     * @param args 所有参数都在 args 字段中字符串化
     * @return [WalletAuditTransactionRecordRawResponse] 钱包流水汇总
     */
    @GET("?_m=get_audit_balance")
    suspend fun getAuditBalance(@Query("args") args: String): WalletAuditTransactionRecordRawResponse



    /**
     * [get_fraud_order_audit_balance]
     * 欺诈订单钱包流水汇总
     * 
     * @param args 所有参数都在 args 字段中字符串化
     * @return [WalletFraudAuditTransactionRecordRawResponse] 欺诈订单钱包流水汇总
     */
    @GET("?_m=get_fraud_order_audit_balance")
    suspend fun getFraudOrderAuditBalance(
        @Query("args") args: String
    ): WalletFraudAuditTransactionRecordRawResponse

    /**
     * [get_cashout_info]
     * 提现信息
     * 
     * @return [CashOutInfoRawResponse] 提现信息
     */
    @GET("?_m=get_cashout_info")
    suspend fun getCashOutInfo(): CashOutInfoRawResponse

    /**
     * [get_invoice_page]
     * 获取Invoice开具页面
     * 
     * @return [InvoicePageRawResponse] Invoice开具页面
     */
    @GET("?_m=get_invoice_page")
    suspend fun getInvoicePage(): InvoicePageRawResponse

    /**
     * [settle_wallet_balance]
     * 结算
     * 
     * @param args 所有参数都在 args 字段中字符串化
     */
    @GET("?_m=settle_wallet_balance")
    suspend fun settleWalletBalance(@Query("args") args: String): PaymentDriverTopUpRawResponse

    /**
     * 钱包流水查询
     *
     * @param args 所有参数都在 args 字段中字符串化
     */
    @GET("?_m=get_balance")
    suspend fun getBalance(@Query("args") args: String): WalletTransactionRecordRawResponse

    /**
     * 钱包提现
     * @param args 所有参数都在 args 字段中字符串化
     */
    @GET("?_m=withdraw")
    suspend fun withdraw(@Query("args") args: String): DapiResponse.EmptyData

    /**
     * Takes no args. The _m value alone selects the wallet visibility check, and the reply is
     * parsed as CanViewWalletRawResponse.
     */
    @GET("?_m=can_view_wallet")
    suspend fun canViewWallet(): CanViewWalletRawResponse
}
