package app.driver

/**
 * @property name name of the item
 * @property billType bill type of the item
 * @property priceFen price in fen
 * @property imgUrl image url of the item
 * @property isCommission whether the item is a commission
 * @property isTaxable whether the price is taxable
 */
data class SendBillItemWithAddOn(
    val name: String,
    val billType: Int,
    val priceFen: Long,
    val imgUrl: String,
    val isCommission: Boolean,
    val isTaxable: Boolean,
)
