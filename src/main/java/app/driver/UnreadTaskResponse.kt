package app.driver

class UnreadTaskResponse(
    val enabled: Boolean?,
    val visible: Boolean?,
    val repeatable: Boolean?,
    val priority: Int?,
    val message: String?,
    val displayTime: Int?,
    val pollIntervalSeconds: Int?,
    val lastPollTime: Long?
) : ValueHolder<StickerCommissionDiscountInfo> {
    /**
     * Each call builds a new domain object rather than returning a stored one.
     */
    override fun getValue(): StickerCommissionDiscountInfo = toDomain()

    /**
     * Each null field falls back on its own: for example, enabled null and priority 5 yield
     * enabledSticker false and maxStickerCommissionDiscount 5.
     */
    fun toDomain(): StickerCommissionDiscountInfo {
        return StickerCommissionDiscountInfo(
            enabledSticker = enabled ?: false,
            installedSticker = visible ?: false,
            requireRetentionCheck = repeatable ?: false,
            maxStickerCommissionDiscount = priority ?: 0,
            stickerCenterUrl = message ?: "",
            actualStickerCommissionDiscount = displayTime ?: 0,
            refreshInterval = pollIntervalSeconds ?: 0
        )
    }

    override fun toString(): String {
        // The labels in this string are fixed text that does not match the property names, so log
        // output shows those labels rather than names such as enabled.
        return "itt(OOoo=" + this.enabled + ", OOOo=" + this.visible + ", OoOO=" + this.repeatable + ", OOoO=" + this.priority + ", OO00=" + this.message + ", OOO0=" + this.displayTime + ", OO0o=" + this.pollIntervalSeconds + ", OOOO=" + this.lastPollTime + ")"
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a response whose fields are all null hashes to 0.
        val result = enabled?.hashCode() ?: 0
        val result2 = visible?.hashCode() ?: 0
        val i = (result * 31) + result2
        val result3 = repeatable?.hashCode() ?: 0
        val result4 = priority?.hashCode() ?: 0
        val result5 = message?.hashCode() ?: 0
        val result6 = displayTime?.hashCode() ?: 0
        val result7 = pollIntervalSeconds?.hashCode() ?: 0
        val result8 = lastPollTime?.hashCode() ?: 0
        return ((((((((((i * 31) + result3) * 31) + result4) * 31) + result5) * 31) + result6) * 31) + result7) * 31 + result8
    }

    /**
     * Nullable fields compare with ==, so two nulls match, and null never equals a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnreadTaskResponse) {
            return false
        }
        if (this.enabled != other.enabled) {
            return false
        }
        if (this.visible != other.visible) {
            return false
        }
        if (this.repeatable != other.repeatable) {
            return false
        }
        if (this.priority != other.priority) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        if (this.displayTime != other.displayTime) {
            return false
        }
        if (this.pollIntervalSeconds != other.pollIntervalSeconds) {
            return false
        }
        if (this.lastPollTime != other.lastPollTime) {
            return false
        }
        return true
    }
}
