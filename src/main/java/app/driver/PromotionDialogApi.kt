/*
 * Declares one Retrofit suspend GET for promotion dialog data, passing args as a query on the
 * host-root /index.php path.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.promotion_dialog.PromotionDialogRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionDialogApi {
    @GET("/index.php?_m=get_promotion_dialog")
    suspend fun getPromotionDialog(@Query("args") args: String): PromotionDialogRawResponse
}
