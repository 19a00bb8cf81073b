/*
 * Retrofit endpoints for CPF payslips: one list call with no arguments, and one URL call chosen by
 * an args query string. The leading slash makes both paths resolve from the host root.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.cpf.CpfStatementListRawResponse
import com.garterio.global.driver.remote.dapi.cpf.CpfStatementUrlRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CpfApi {

    @GET("/index.php?_m=get_cpf_payslip_url")
    suspend fun getPayslipUrl(@Query("args") args: String): CpfStatementUrlRawResponse

    @GET("/index.php?_m=get_cpf_payslip_list")
    suspend fun getPayslipList(): CpfStatementListRawResponse

}
