package app.driver

import android.content.Context
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel

/**
 * Call forms of the delivery-code screen: the top-level names and argument names DeliveryCodeFragment
 * calls where the declarations give another. Each hands on to the declared member.
 */

/** Opens the order's live chat; the order's business line goes as the chat's entry. */
fun openGenesysOrderChat(context: Context, orderUuid: String, bizLine: String) =
    WebNavigator.openGenesysOrderChat(context, orderUuid, bizLine)

/** The screen's argument names, by position: the uuid is the page source, the display id the order id (chat, help centre), the code its status code. */
fun DeliveryCodeViewModel.updateOrderInfo(orderUuid: String?, orderDisplayId: String?, bizLine: String?, codeName: String?) =
    updateOrderInfo(pageSource = orderUuid, orderId = orderDisplayId, bizLine = bizLine, statusCode = codeName)
