/*
 * Describes one help entry as immutable data: a title, a description and a clickable flag, plus
 * sealed choices for whether a contact label and a remark appear. It also carries a delivery item
 * whose image is either a drawable resource or a URL.
 */
package app.driver

data class HelpDetail (

        val contactAction: ContactAction,


    val title: String,
    val description: String,

    val remark: ItemRemark,


    val deliveryItem: DeliveryItemData,

    val clickable: Boolean
) {

    sealed class ContactAction {
        data class Show(val contactLabel: String) :
            ContactAction()

        object ContactHidden : ContactAction()
    }

    sealed class ItemRemark {
        data class Show(val remark: String, val labelText: String) :
            ItemRemark()

        object RemarkNone : ItemRemark()
    }

    data class DeliveryItemData(
        val image: ItemImage,
        val description: String,
        val labelText: String,
        val showArrow: Boolean
    ) {
        /**
         * Each image variant carries its own ColoredTextState, so the text comes with whichever
         * image is chosen.
         */
        sealed class ItemImage {
            data class Placeholder(
                val drawableId: Int,

                val description: ColoredTextState
            ) : ItemImage()
            data class Thumbnail(
                val url: String,
                val description: ColoredTextState
            ) : ItemImage()
        }
    }
}
