/*
 * Translates the domain OrderRecordListArgs into repository OrderRecordListRepoArgs, mapping the
 * filter enum one to one and renaming pageNo to page.
 */
package app.driver

import com.garterio.global.driver.data.order.OrderRecordListRepoArgs
import com.garterio.global.driver.domain.order.OrderRecordListArgs

object OrderRecordListRepoMapper {
    fun mapToRepoArgs(args: OrderRecordListArgs): OrderRecordListRepoArgs {
        return OrderRecordListRepoArgs(
            filter = when (args.filter) {
                OrderRecordListArgs.Filter.ON_GOING -> OrderRecordListRepoArgs.Filter.ON_GOING
                OrderRecordListArgs.Filter.COMPLETED -> OrderRecordListRepoArgs.Filter.COMPLETED
                OrderRecordListArgs.Filter.CANCELLED -> OrderRecordListRepoArgs.Filter.CANCELLED
            },
            page = args.pageNo,
            pageSize = args.pageSize,
        )
    }
}
