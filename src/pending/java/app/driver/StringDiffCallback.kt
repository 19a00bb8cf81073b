package app.driver

/**
 * Strings have no separate identity, so both checks use plain equality; duplicate strings look
 * like the same item.
 */
object StringDiffCallback : DiffCallbacks.ItemDiffCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean
    = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean
    = oldItem == newItem
}
