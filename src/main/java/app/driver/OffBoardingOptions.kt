package app.driver

data class OffBoardingOptions(
    val options: List<String>,
    val selected: String,
) {
    /**
     * Overridden string form uses fixed labels, not the property names.
     */
    override fun toString(): String = "jeb(OOO0=$options, OOOO=$selected)"
}
