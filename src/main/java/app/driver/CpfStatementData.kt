/*
 * Holds statement data as nested immutable value types, with info wrapping detail. Every field has
 * a default, so an instance can be built with no arguments.
 */
package app.driver

data class CpfStatementData(
    val info : StatementInfo = StatementInfo()
) {
    /**
     * toString prints its own short labels instead of the property names, so logs do not show
     * field names. Both nested classes follow the same pattern.
     */
    override fun toString(): String = "idn(OOoO=$info)"

    data class StatementInfo(
        val code : Int = 0,
        val timestamp : Long = 0,
        val version : Int = 0,
        val updatedAt : Long = 0,
        val url : String = "",
        val detail: StatementDetail = StatementDetail()
    ) {
        override fun toString(): String =
            "OOOo(OO0o=$code, OOoO=$timestamp, OOoo=$version, OOOo=$updatedAt, OOO0=$url, OOOO=$detail)"

        /**
         * status defaults to -1, while the other numeric fields default to 0.
         */
        data class StatementDetail(
            val status: Int = -1,
            val title: String = "",
            val subtitle: String = "",
            val address: String = "",
            val level: Int = 0,
            val city: String = "",
            val district: String = "",
            val street: String = "",
            val zipCode: String = "",
            val count: Int = 0
        ) {
            override fun toString(): String =
                "OOOO(OOoO=$status, OO0o=$title, OOoo=$subtitle, OOo0=$address, OOOO=$level, OO0O=$city, OOO0=$district, OoOO=$street, OO00=$zipCode, OOOo=$count)"
        }
    }
}
