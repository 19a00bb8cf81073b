package app.driver

data class ItemsAndTimestamp(
    val items: List<BundleOrderDataResponse>?,
    val timestamp: Long?
) {
    // Keeps the original string form of this class
    override fun toString(): String = "ipc(OOoo=$items, OOoO=$timestamp)"
}
