package app.driver

sealed class Outcome2 {
    object Idle : Outcome2()
    object Loading : Outcome2()
    object Failed : Outcome2()
    data class Ready(
        val active: Boolean = false,
        val count: Int = 0,
        val errors: List<String>? = null,
        val warnings: List<String>? = null
    ) : Outcome2() {
        override fun toString(): String =
            "OOoO(OOO0=$active, OOOo=$count, OOoO=$errors, OOoo=$warnings)"
    }
}
