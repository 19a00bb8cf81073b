package app.driver

sealed class RestrictRegionHintResult {
    object Idle : RestrictRegionHintResult()
    object Loading : RestrictRegionHintResult()
    object Failed : RestrictRegionHintResult()
    data class Ready(
        val active: Boolean = false,
        val count: Int = 0,
        val errors: List<String>? = null,
        val warnings: List<String>? = null
    ) : RestrictRegionHintResult() {
        override fun toString(): String =
            "OOoO(OOO0=$active, OOOo=$count, OOoO=$errors, OOoo=$warnings)"
    }
}
