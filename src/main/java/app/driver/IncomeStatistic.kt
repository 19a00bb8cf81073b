/*
 * Holds income statistics as two lists. The first has timestamped items, each with order counts, a
 * completion rate and income split into online, cash and perquisite amounts. The second has
 * messages, each with a title, a body, a send time and a sticker flag.
 */
package app.driver

data class IncomeStatistic(
    val items: List<Item>,
    val messages: List<Message2>
) {
    data class Item(
        val timestamp: Long,
        val totalOrderCount: Int,
        val completedOrderCount: Int,
        val completeRate: Int,
        val totalIncome: Long,
        val onlinePayIncome: Long,
        val cashIncome: Long,
        val perquisitePrice: Long
    )

    data class Message2(
        val title: String,
        val body: String,
        val sendTime: String,
        val attribute: Attribute
    ) {
        data class Attribute(
            val isSticker: Boolean
        )

        companion object
    }
}
