/*
 * Bundles the outcome of a diagnosis run: one order diagnosis and a list of system diagnoses. Each
 * of the three classes compares and hashes by all of its fields, so results built from equal data
 * count as equal and can serve as map keys or in sets.
 */
package app.driver

class AnalysisResult(
    val orderDiagnosis: OrderDiagnosisResult,
    val systemDiagnosis: List<SystemDiagnosisResult>,
) {
    override fun toString(): String {
        return "AnalysisResult(orderDiagnosis=$orderDiagnosis, systemDiagnosis=$systemDiagnosis)"
    }

    /**
     * The hash folds fields in declaration order with a multiplier of 31, the same fields equals
     * checks, so equal results always share a hash.
     */
    override fun hashCode(): Int {
        var result = orderDiagnosis.hashCode()
        result = 31 * result + systemDiagnosis.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalysisResult) return false
        // List equality goes element by element in order through SystemDiagnosisResult.equals, so
        // the same diagnoses listed in another order make the results unequal.
        if (orderDiagnosis != other.orderDiagnosis) return false
        if (systemDiagnosis != other.systemDiagnosis) return false
        return true
    }

    /**
     * Every field may be null, and two nulls in the same field compare as equal.
     */
    class OrderDiagnosisResult(
        val orderId: String?,
        val orderStatus: String?,
        val diagnosisMsg: String?,
        val status: String?,
    ) {
        override fun toString(): String {
            return "OrderDiagnosisResult(orderId=$orderId, orderStatus=$orderStatus, diagnosisMsg=$diagnosisMsg, status=$status)"
        }

        override fun hashCode(): Int {
            // Null fields add 0, so a result with all four fields null hashes to 0 (0, then 31·0+0
            // at each step).
            var result = orderId?.hashCode() ?: 0
            result = 31 * result + (orderStatus?.hashCode() ?: 0)
            result = 31 * result + (diagnosisMsg?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderDiagnosisResult) return false
            if (orderId != other.orderId) return false
            if (orderStatus != other.orderStatus) return false
            if (diagnosisMsg != other.diagnosisMsg) return false
            if (status != other.status) return false
            return true
        }
    }

    /**
     * All three fields are non-null, so hashing calls hashCode on each without null checks.
     */
    class SystemDiagnosisResult(
        val diagnosisType: String,
        val diagnosisMsg: String,
        val status: String,
    ) {
        override fun toString(): String {
            return "SystemDiagnosisResult(diagnosisType=$diagnosisType, diagnosisMsg=$diagnosisMsg, status=$status)"
        }

        override fun hashCode(): Int {
            var result = diagnosisType.hashCode()
            result = 31 * result + diagnosisMsg.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SystemDiagnosisResult) return false
            if (diagnosisType != other.diagnosisType) return false
            if (diagnosisMsg != other.diagnosisMsg) return false
            if (status != other.status) return false
            return true
        }
    }
}
