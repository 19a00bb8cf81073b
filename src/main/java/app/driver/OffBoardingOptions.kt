package app.driver

data class OffBoardingOptions(
    val reasonKeys: List<String>,
    val description: String,
) {
    /** The reason keys under the name the offboarding mappers read them by. */
    val options: List<String> get() = reasonKeys
    /** The typed description under the name the offboarding mappers read it by. */
    val selected: String get() = description

    /**
     * Overridden string form uses fixed labels, not the property names.
     */
    override fun toString(): String = "jeb(OOO0=$options, OOOO=$selected)"
}
