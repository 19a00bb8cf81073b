/*
 * Holds which of three badges to show. Its equals, hashCode and toString are written by hand over
 * the same three properties in the same order, so equal instances hash alike.
 */
package app.driver

/**
 * Badge display configuration
 */
data class BadgeDisplay(
    val showOrderTypeBadge: OrderTypeBadge,
    val showMembershipPlanBadge: Boolean,
    val showPriceBadge: PriceBadge
) {
    override fun toString(): String {
        val orderTypeBadgeExpr = showOrderTypeBadge.toString()
        val membershipPlanBadgeExpr = showMembershipPlanBadge.toString()
        val priceBadgeExpr = showPriceBadge.toString()
        return "BadgeDisplay(showOrderTypeBadge=$orderTypeBadgeExpr, showMembershipPlanBadge=$membershipPlanBadgeExpr, showPriceBadge=$priceBadgeExpr)"
    }

    override fun hashCode(): Int {
        var result = showOrderTypeBadge.hashCode()
        // The Boolean counts as 1 or 0. For example, true with both badge hashes at 0 gives 31 *
        // (31 * 0 + 1) + 0 = 31.
        result = 31 * result + (if (showMembershipPlanBadge) 1 else 0)
        result = 31 * result + showPriceBadge.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeDisplay) return false
        // All three properties must match; the first one that differs makes the instances unequal.
        if (showOrderTypeBadge != other.showOrderTypeBadge) return false
        if (showMembershipPlanBadge != other.showMembershipPlanBadge) return false
        if (showPriceBadge != other.showPriceBadge) return false
        return true
    }
}
