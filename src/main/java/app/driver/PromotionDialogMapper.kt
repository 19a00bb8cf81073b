/*
 * Turns a raw promotion-dialog response into a ProfileRecord of title and content, or null when it
 * has no data.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.promotion_dialog.PromotionDialogRawResponse

fun PromotionDialogRawResponse.toPromotionDialog(): ProfileRecord? {
    val data = this.data ?: return null
    return ProfileRecord(
        title = data.title,
        content = data.content
    )
}
