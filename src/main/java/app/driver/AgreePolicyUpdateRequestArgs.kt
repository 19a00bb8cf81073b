/*
 * Carries the list of policies being agreed to and a timestamp, with each agreement given as a
 * PolicyType subclass.
 */
package app.driver

data class AgreePolicyUpdateRequestArgs(
    val policyAgreements: List<PolicyType>,
    val timestamp: Long
) {
    // 密封类表示不同类型的协议
    sealed class PolicyType {
        abstract val code: Int
        abstract val name: String

        /**
         * Only code must be supplied; name falls back to the subclass's fixed string unless
         * overridden.
         */
        data class PrivacyType(
            override val code: Int,
            override val name: String = "privacy"
        ) : PolicyType()

        data class TermsType(
            override val code: Int,
            override val name: String = "terms"
        ) : PolicyType()
    }
}
