/*
 * Holds a menu entry's type, label text and icon resource id; equals and hashCode both use all
 * three fields, so entries built from the same values count as equal.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop

class POPMenuItemData(private val type: ItemType, val text: String, val iconDrawableId: Int) {

    fun getItemType() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is POPMenuItemData) return false

        if (type != other.type) return false
        if (text != other.text) return false
        if (iconDrawableId != other.iconDrawableId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + text.hashCode()
        // Each field is mixed in with the 31 multiplier so equal entries produce equal hashes.
        result = 31 * result + iconDrawableId
        return result
    }

    override fun toString(): String {
        return "POPMenuItemData(itemType=$type, text=$text, iconDrawableId=$iconDrawableId)"
    }

    enum class ItemType(val tag: String) {
        UNKNOWN("UNKNOWN"),
        LIVE_CHAT("LIVE_CHAT");

        companion object {
            /**
             * Looks the enum up by its exact tag; any unlisted tag, such as "Live_Chat", returns
             * UNKNOWN instead of throwing.
             */
            fun fromTag(tag: String): ItemType {
                return values().firstOrNull { it.tag == tag } ?: UNKNOWN
            }
        }

    }

}
